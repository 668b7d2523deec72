/*
 * Responds to a finished result by updating a view, chosen by kind. Kind 0 swaps an
 * InspirationPanelView's loading indicator for its empty state and ignores the result. Kinds 1 to
 * 3 treat the result as a LottieComposition2, install it on a loading animation view and start
 * playback. The target types are a ResourceListView, a ResourceMultiTabLayout and a
 * ResourceViewHolder. Any other kind ignores the result.
 */
package app.ui;

public class ResultHandler5 implements ResultCallback61 {
    // selects which body onResult runs
    public final int kind;
    public Object target;
    public ResultHandler5(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }



    /**
     * Loading is hidden before the empty state is shown, whatever result arrives.
     */
    public static final void onResult(ResultHandler5 handler, Object result) {
        InspirationPanelView inspirationPanelView = (InspirationPanelView)handler.target;
        inspirationPanelView.hideLoading();
        inspirationPanelView.showEmptyState();
    }

    /**
     * The result must be a LottieComposition2, otherwise the cast throws before any view changes.
     */
    public static final void onResult$1(ResultHandler5 handler, Object result) {
        LottieComposition2 composition = (LottieComposition2)result;
        LoadingAnimationView loadingView = ((ResourceListView)handler.target).getLottieLoadingViewFromXml();
        if (loadingView != null) {
            loadingView.setComposition(composition);
        }

        // The view is fetched again before playing, and each fetch is null-checked, so a missing
        // view skips only that step.
        loadingView = ((ResourceListView)handler.target).getLottieLoadingViewFromXml();
        if (loadingView != null) {
            loadingView.playAnimation();
        }

    }

    public static final void onResult$2(ResultHandler5 handler, Object result) {
        LottieComposition2 composition = (LottieComposition2)result;
        LoadingAnimationView loadingView = ((ResourceMultiTabLayout)handler.target).getLottieLoadingViewFromXml();
        if (loadingView != null) {
            loadingView.setComposition(composition);
        }

        loadingView = ((ResourceMultiTabLayout)handler.target).getLottieLoadingViewFromXml();
        if (loadingView != null) {
            loadingView.playAnimation();
        }

    }

    /**
     * Reads the holder's lottieView field directly instead of calling a lookup method; a null
     * field skips both the composition and the playback.
     */
    public static final void onResult$3(ResultHandler5 handler, Object result) {
        LottieComposition2 composition = (LottieComposition2)result;
        LoadingAnimationView animationView = ((ResourceViewHolder)handler.target).lottieView;
        if (animationView != null) {
            animationView.setComposition(composition);
        }

        animationView = ((ResourceViewHolder)handler.target).lottieView;
        if (animationView != null) {
            animationView.playAnimation();
        }
    }

    /**
     * Forwards the result object unchanged to the body chosen by kind.
     */
    @Override
    public final void onResult(Object task) {
        switch (kind){
            case 0:
                onResult(this, task);
                break;
            case 1:
                onResult$1(this, task);
                break;
            case 2:
                onResult$2(this, task);
                break;
            case 3:
                onResult$3(this, task);
                break;
        }
    }
}
