/*
 * Mutable record of one bridge call or event: its sender, the item it concerns, and timestamps
 * along its path. Every field starts null and callers such as EventTracer fill them in stages.
 */
package app.ui;

public final class CallRecord {
    /**
     * Always null, since it is final and initialized to null.
     */
    public final String tag = null;
    public String sessionId = null;
    public CallbackStatus status = null;
    public CallbackStatus sourceType = null;
    public Integer statusCode = null;
    public String key = null;
    public String name = null;
    public String senderUrl = null;
    public String itemName = null;
    public Long lynxTriggerStartTime = null;
    public Long naTriggerStartTime = null;
    public Long methodStartTime = null;
    public Long hostLoadTime = null;
    public Long renderStartTime = null;
    public Long lastUpdateTime = null;
    public Long cacheUpdateTime = null;
    public Long pendingTimestamp = null;
    public Long resultTime = null;
    public Long responseTime = null;
    public Long errorTime = null;
    public Integer errorCode = null;
    public Long eventStartTime = null;
    public Long callbackTime = null;
    public Long finishTime = null;
    public Long durationMs = null;

    /**
     * equals, hashCode and toString keep Object's identity behavior, so two records with equal
     * fields are still unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
