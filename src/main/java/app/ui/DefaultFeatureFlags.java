/*
 * Fixed flag values with no configuration lookup: the new flow is always on, and the legacy flow
 * and the sub-part refactor are always off.
 */
package app.ui;

public final class DefaultFeatureFlags implements RechargeFeatureFlags {
    @Override
    public boolean isNewFlowEnabled() {
        return true;
    }

    @Override
    public boolean isLegacyFlowEnabled() {
        return false;
    }

    @Override
    public boolean isSubPartRefactorEnabled() {
        return false;
    }
}
