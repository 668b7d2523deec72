/*
 * Presenter for the now-here button prompt, created with its own prompt key and a post interceptor
 * that makes each show-or-hide decision. shouldExpose only forwards to that interceptor, and
 * onBind calls it with the now-here flag set to true before passing the result to updateExposure.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

/*
 * 「即刻一游」按钮气泡的Presenter。
 * */
public final class NowHereButtonPresenter extends BasePrompt implements ExposureFilter {
    @Override
    public final Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public final void onBind(Object data) {
        // Bound data must be VideoItemParams; other types throw ClassCastException.
        VideoItemParams parameter = (VideoItemParams) data;
        StringBuilderUtils.buildString(StringBuilderUtils.obtain().append("onBind, data=").append(data));
        updateExposure(shouldExpose(parameter, true));
    }

    public final Lifecycle lifecycle;

    /*
     * 该实现类负责定夺曝光与否。
     * 由NowHereButtonPresenter和BeenHereButtonPresenter共享
     * */
    public final ExposureFilter exposureFilter;

    public NowHereButtonPresenter(Lifecycle lifecycle, PoiPostInterceptor poiPostInterceptor) {
        super("bottom_button_now_here_post");
        this.lifecycle = lifecycle;
        this.exposureFilter = poiPostInterceptor;
    }

    @Override
    public final boolean shouldExpose(VideoItemParams parameter, boolean isNowHere) {
        return exposureFilter.shouldExpose(parameter, isNowHere);
    }

}
