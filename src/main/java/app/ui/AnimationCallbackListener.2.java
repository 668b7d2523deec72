/*
 * Animation listener for TextCycleFragment. It logs errors and warnings and, on start, runs the
 * fragment's current playRunnable if one is set. Every other callback is a no-op.
 */
package app.ui;

public final class AnimationCallbackListener implements AnimationListener {

    public final TextCycleFragment fragment;

    public AnimationCallbackListener(TextCycleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(AnimationEvent event) {
    }

    @Override
    public void onCompletion(AnimationEvent event) {
    }

    @Override
    public void onError(ServiceResponse response) {
        // Null-safe: a null response logs "null" for both code and message instead of throwing.
        String msg = "IAnimationListener onError code:" + (response != null ? response.getCode() : null) + " msg:" + (response != null ? response.getMessage() : null);
        StringBuilderUtils.log(
                StringBuilderUtils.newStringBuilder().append(msg));
    }

    @Override
    public void onFirstFrame(AnimationEvent event) {
    }

    @Override
    public void onFps(AnimationFrameEvent event) {

    }

    @Override
    public void onReady(AnimationEvent event) {
    }

    @Override
    public void onRepeat(AnimationEvent event) {
    }

    @Override
    public void onStart(AnimationEvent event) {
        // The field is read on each start, so whatever runnable the fragment holds at that moment
        // is the one that runs.
        Runnable runnable = fragment.playRunnable;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onTapLayers(AnimationUpdateEvent event) {
    }

    @Override
    public void onUpdate(AnimationEvent event) {
    }

    @Override
    public void onWarning(ServiceResponse response) {
        // Same null-safe formatting as onError, with a different prefix.
        String msg = "IAnimationListener onWarning code:" + (response != null ? response.getCode() : null) + " msg:" + (response != null ? response.getMessage() : null);
        StringBuilderUtils.log(
                StringBuilderUtils.newStringBuilder().append(msg));
    }

    @Override
    public void onCompositionReady(AnimationEvent event) {
    }
}
