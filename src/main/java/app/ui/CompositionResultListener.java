/*
 * Callback for a loaded animation composition. It installs the composition with no repeats and a
 * text delegate built from the user id and nickname, then attaches the holder's listener and plays
 * the animation only if the holder is not disposed.
 */
package app.ui;

public final class CompositionResultListener<T> implements ResultCallback61 {
    public final AnimationView animationView;
    public final PortalHolder holder;
    public final String userId;
    public final String nickname;

    public CompositionResultListener(AnimationView animationView, PortalHolder holder, String userId, String nickname) {
        this.animationView = animationView;
        this.holder = holder;
        this.userId = userId;
        this.nickname = nickname;
    }

    @Override
    public void onResult(Object result) {
        LottieComposition2 composition = (LottieComposition2) result;
        this.animationView.setComposition(composition);
        AnimationView view = this.animationView;
        view.setRepeatCount(0);
        view.setTextDelegate(new QualityParamConverter(this.animationView, this.userId, this.nickname));
        if (!this.holder.isDisposed()) {
            this.animationView.addAnimatorListener(this.holder.animatorListener);
            this.holder.getAnimationView().playAnimation();
        }
        // loaded is set even when the holder was disposed, so the load counts as finished either
        // way.
        this.holder.loaded = true;
    }
}
