/*
 * Start-of-animation hook for the catch-beans component. It logs the owner's supplier, then
 * fetches the current AnimationStartCallback from it and calls it if one is present.
 */
package app.ui;

public final class AnimationStartListener implements DoneListener2 {
    public final CatchBeansStartResultAnimationComponent owner;

    public AnimationStartListener(CatchBeansStartResultAnimationComponent component) {
        this.owner = component;
    }

    @Override
    public final void onDone() {
        this.owner.logEvent(
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("playStartAnimation onAnimationStart, getStartAnimationPlayListener = ")
                        .append(this.owner.startAnimationCallback)
                )
        );
        // The supplier is invoked on every start, so the callback in effect at that moment is
        // used. A null result skips the call.
        AnimationStartCallback startAnimationListener = this.owner.startAnimationCallback.invoke();
        if (startAnimationListener != null) {
            startAnimationListener.onAnimationStart();
        }
    }
}
