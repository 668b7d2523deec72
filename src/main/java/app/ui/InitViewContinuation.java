/*
 * Coroutine body that restarts the layout's stored minimise job and flips the playing flag in the
 * channel's battleId state. It implements Function2, but create ignores its first argument and
 * keeps only the layout.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;
import X._0nDU;
import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.ui.PlayerOverlayLandscapeLayout$initView$5$1", f = "PlayerOverlayLandscapeLayout.kt", l = {}, m = "invokeSuspend")
public final class InitViewContinuation extends _0mlP implements Function2 {
    public final PlayerOverlayLandscapeLayout layout;

    public InitViewContinuation(PlayerOverlayLandscapeLayout layout, _03KS<? super InitViewContinuation> completion) {
        super(2, (_03KS) completion);
        this.layout = layout;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new InitViewContinuation(this.layout, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((a) (Object) this.create(value, (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Restarts the overlay auto-hide timer and toggles the play state.
    @Override
    public final Object invokeSuspend(Object result) {
            TraceLogger.begin("PlayerOverlayLandscapeLayout@1994.initView$5$1");
            _07td.LJFF();
            _0GeD.LIZIZ(result);
            // Passes null to LIZ on the old job before storing a new one, so only the newest job
            // remains in minimiseOverlayJob.
            _0nDU job = this.layout.minimiseOverlayJob;
            if (job != null)
                job.LIZ(null);
            this.layout.minimiseOverlayJob = this.layout.getMinimiseOverlayUIJob();
            PlayState2 state = (PlayState2) this.layout.getPlayerChannel().battleId.getValue();
            // The value must already be a PlayState2. For example, playing=true becomes new
            // PlayState2(false, true), and the second flag is always set to true here.
            this.layout.getPlayerChannel().battleId.setValue(new PlayState2(!state.playing, true));
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("PlayerOverlayLandscapeLayout@1994.initView$5$1");
        return unit;
    }
}
