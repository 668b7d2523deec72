/*
 * Coroutine body that hides the landscape layout's content container and does nothing when that
 * view is not found. create copies the layout into a new instance, and invoke runs invokeSuspend
 * with Unit inside TraceLogger begin and end.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;
import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.ui.PlayerOverlayLandscapeLayout$getMinimiseOverlayUIJob$1$1", f = "PlayerOverlayLandscapeLayout.kt", l = {}, m = "invokeSuspend")
public final class MinimiseOverlayContinuation extends _0mlP implements Function1 {
    public final PlayerOverlayLandscapeLayout layout;

    public MinimiseOverlayContinuation(PlayerOverlayLandscapeLayout layout, _03KS<? super MinimiseOverlayContinuation> completion) {
        // The arity passed to super matches the Function1 interface.
        super(1, (_03KS) completion);
        this.layout = layout;
    }

    @Override
    public final _03KS<Unit> create(_03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new MinimiseOverlayContinuation(this.layout, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((a) (Object) this.create((_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PlayerOverlayLandscapeLayout@1994.getMinimiseOverlayUIJob$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);

        // Only the content container is hidden; the play container and top bar are left as they
        // are.
        View contentContainer = this.layout.getContentContainer();
        if (contentContainer != null)
            LiveUtilsKt.setInvisible(contentContainer);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PlayerOverlayLandscapeLayout@1994.getMinimiseOverlayUIJob$1$1");
        return unit;
    }
}
