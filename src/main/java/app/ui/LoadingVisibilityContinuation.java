/*
 * Coroutine body that shows or hides the landscape layout's loading dots according to the
 * isLoading value captured at construction. create copies both captured values into a new
 * instance, and invoke builds one and runs invokeSuspend with Unit inside TraceLogger begin and
 * end.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;
import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.ui.PlayerOverlayLandscapeLayout$initObserver$1$6$1$1", f = "PlayerOverlayLandscapeLayout.kt", l = {}, m = "invokeSuspend")
public final class LoadingVisibilityContinuation extends _0mlP implements Function1 {
    public final boolean isLoading;
    public final PlayerOverlayLandscapeLayout layout;

    public LoadingVisibilityContinuation(boolean isLoading, PlayerOverlayLandscapeLayout layout, _03KS<? super LoadingVisibilityContinuation> completion) {
        super(1, (_03KS) completion);
        this.isLoading = isLoading;
        this.layout = layout;
    }

    @Override
    public final _03KS<Unit> create(_03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new LoadingVisibilityContinuation(this.isLoading, this.layout, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((a) (Object) this.create((_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PlayerOverlayLandscapeLayout@1994.initObserver$1$6$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        LoadingDotsView loadingBall;
        // When loading, the animation starts before the view is shown; when not, the view is
        // hidden before the animation stops, so the dots are not shown in a stopped state during
        // either switch.
        if (this.isLoading) {
            loadingBall = this.layout.getLoadingBall();
            if (loadingBall != null)
                loadingBall.startLoading();

            // getLoadingBall is called again for each step, but after the first successful lookup
            // it returns the cached view.
            loadingBall = this.layout.getLoadingBall();
            if (loadingBall != null)
                LiveUtilsKt.setVisible(loadingBall);
        } else {
            loadingBall = this.layout.getLoadingBall();
            if (loadingBall != null)
                LiveUtilsKt.setInvisible(loadingBall);

            loadingBall = this.layout.getLoadingBall();
            if (loadingBall != null)
                loadingBall.stopLoading();
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PlayerOverlayLandscapeLayout@1994.initObserver$1$6$1$1");
        return unit;
    }
}
