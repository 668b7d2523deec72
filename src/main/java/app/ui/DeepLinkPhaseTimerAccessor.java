/*
 * Static shortcut returning the lazily created shared DeepLinkPhaseTimer.
 */
package app.ui;

public final class DeepLinkPhaseTimerAccessor {
    public static DeepLinkPhaseTimer getTimer() {
        return DeepLinkPhaseTimer.instanceLazy.getValue();
    }
}
