/*
 * Coroutine body that sets the visibility of the landscape layout's play container and top bar
 * from the captured visible flag. create copies the flag and layout into a new instance, and
 * invoke runs invokeSuspend with Unit inside TraceLogger begin and end.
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

@_0myo(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.ui.PlayerOverlayLandscapeLayout$initObserver$1$2$1$1", f = "PlayerOverlayLandscapeLayout.kt", l = {}, m = "invokeSuspend")
public final class PlayControlsVisibilityContinuation extends _0mlP implements Function1 {
    // Captured when the body is built; a different value needs a new instance, since create copies
    // this one.
    public final boolean visible;
    public final PlayerOverlayLandscapeLayout layout;

    public PlayControlsVisibilityContinuation(boolean visible, PlayerOverlayLandscapeLayout layout, _03KS<? super PlayControlsVisibilityContinuation> completion) {
        super(1, (_03KS) completion);
        this.visible = visible;
        this.layout = layout;
    }

    @Override
    public final _03KS<Unit> create(_03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new PlayControlsVisibilityContinuation(this.visible, this.layout, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((a) (Object) this.create((_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PlayerOverlayLandscapeLayout@1994.initObserver$1$2$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);

        View view;
        // The flag works inverted: visible=true hides both views and visible=false shows them.
        if (this.visible) {
            // getPlayContainer and getTopBar cache their lookups, so repeated runs reuse the same
            // views.
            view = this.layout.getPlayContainer();
            LiveUtilsKt.setInvisible(view);
            view = this.layout.getTopBar();
            LiveUtilsKt.setInvisible(view);
        } else {
            view = this.layout.getPlayContainer();
            LiveUtilsKt.setVisible(view);
            view = this.layout.getTopBar();
            LiveUtilsKt.setVisible(view);
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PlayerOverlayLandscapeLayout@1994.initObserver$1$2$1$1");
        return unit;
    }
}
