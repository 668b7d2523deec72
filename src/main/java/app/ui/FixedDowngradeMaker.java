/*
 * Downgrade decision maker that ignores the request. It always returns a RenderResult2 with true,
 * plus the downgrade type and reason fixed at construction.
 */
package app.ui;

public final class FixedDowngradeMaker implements ViewListener {
    public final int downgradeType;

    public final String reason;

    public FixedDowngradeMaker(int downgradeType, String reason) {
        this.downgradeType = downgradeType;
        this.reason = reason;
    }

    @Override
    public RenderResult2 createDecision(RenderRequest2 request) {
        return new RenderResult2(true, downgradeType, reason);
    }
}
