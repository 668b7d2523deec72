/*
 * Recharge action holding two flags, where bit 2 of the mask forces the legacy flag off.
 */
package app.ui;

public final class RechargeFlagAction extends RechargeAction2 {
    public final boolean isDirect;
    public final boolean isLegacy;

    public RechargeFlagAction(boolean legacy, int mask) {
        // Example: the no-argument constructor passes mask 3, whose bit 2 is set, so isLegacy ends
        // up false whatever legacy was.
        boolean resolvedLegacy = (mask & 2) != 0 ? false : legacy;
        this.isDirect = false;
        this.isLegacy = resolvedLegacy;
    }

    public RechargeFlagAction() {
        this(false, 3);
    }
}
