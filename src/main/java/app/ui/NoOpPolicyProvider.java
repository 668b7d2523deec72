/*
 * PromotionControlService that never shows anything. checkAndShow refuses with no reason, and the
 * service reports itself as unavailable, not conflicting and not displaying. It has no scene and
 * ignores registered listeners.
 */
package app.ui;

public final class NoOpPolicyProvider implements PromotionControlService {

    @Override
    public final PolicyResult checkAndShow(BehaviorTable7 request, ShowParams params, long cooldownTimeMs) {
        // The refusal carries a null reason, so callers cannot read a HideReason from it.
        return new PolicyResult(false, null);
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override
    public final void addListener(BehaviorTable7 factory, PromotionHandlerFactory handler) {
    }

    @Override
    public final boolean isConflicting() {
        return false;
    }

    @Override
    public final boolean isDisplaying() {
        return false;
    }

    @Override
    public final BehaviorTable7 getPromotionScene() {
        return null;
    }
}
