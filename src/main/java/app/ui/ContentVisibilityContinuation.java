/*
 * Coroutine body that flips the landscape layout's content container. When the container is
 * missing or hidden, it is made visible and a fresh minimise job is stored on the layout;
 * otherwise it is made invisible. create copies the layout into a new instance, and invoke builds
 * one and runs invokeSuspend with Unit inside TraceLogger begin and end.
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

@_0myo(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.ui.PlayerOverlayLandscapeLayout$initObserver$1$1$1$1", f = "PlayerOverlayLandscapeLayout.kt", l = {}, m = "invokeSuspend")
public final class ContentVisibilityContinuation extends _0mlP implements Function1 {
    public final PlayerOverlayLandscapeLayout layout;

    public ContentVisibilityContinuation(PlayerOverlayLandscapeLayout layout, _03KS<? super ContentVisibilityContinuation> completion) {
        // The arity of 1 matches the Function1 interface this class implements.
        super(1, (_03KS) completion);
        this.layout = layout;
    }

    @Override
    public final _03KS<Unit> create(_03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new ContentVisibilityContinuation(this.layout, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((a) (Object) this.create((_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Toggles the content container; when shown, schedules it to hide again.
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PlayerOverlayLandscapeLayout@1994.initObserver$1$1$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);

        View contentContainer;
        if (layout.getContentContainer() == null || !LiveUtilsKt.isVisible(layout.getContentContainer())) {
            contentContainer = layout.getContentContainer();
            if (contentContainer != null)
                LiveUtilsKt.setVisible(contentContainer);
            // This is also reached when the container is null, so a minimise job is started even
            // with nothing shown; the new job replaces whatever was stored.
            layout.minimiseOverlayJob = layout.getMinimiseOverlayUIJob();
        } else {
            contentContainer = layout.getContentContainer();
            if (contentContainer != null)
                LiveUtilsKt.setInvisible(contentContainer);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PlayerOverlayLandscapeLayout@1994.initObserver$1$1$1$1");
        return unit;
    }
}
