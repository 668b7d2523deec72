/*
 * Reports whether the multi-host service marks the current user as anchor, passed through
 * LayerUtils.check.
 */
package app.ui;

public final class FeatureGate18 {
    public static boolean isCurrentUserAnchor() {
        return LayerUtils.check(ServiceLocator7.getMultiHostService().isAnchor());
    }
}
