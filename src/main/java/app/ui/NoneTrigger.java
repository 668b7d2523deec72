/*
 * Value type for a trigger that carries only a time in milliseconds, passed to TimedState2 and
 * also kept locally.
 */
package app.ui;

public final class NoneTrigger extends TimedState2 {
    public final long triggerTimeMs;

    @Override
    public final long getTriggerTimeMs() {
        return this.triggerTimeMs;
    }

    public NoneTrigger(long triggerTimeMs2) {
        super(triggerTimeMs2);
        this.triggerTimeMs = triggerTimeMs2;
    }

    /**
     * Equality and hashing use only triggerTimeMs, so two instances with the same time are equal
     * and act as the same map key.
     */
    @Override
    public final int hashCode() {
        return ViewUtils5.hashLong(getTriggerTimeMs());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof NoneTrigger) && getTriggerTimeMs() == ((NoneTrigger) obj).getTriggerTimeMs();
    }

    @Override
    public final String toString() {
        // Output looks like None(triggerTimeMs=1500).
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("None");
        newBuilder.append("(triggerTimeMs=");
        newBuilder.append(getTriggerTimeMs());
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
