/*
 * Coroutine body that sets the landscape layout's play/pause icon from the captured PlayState2. A
 * playing state shows the pause icon and a paused state shows the play icon, so the button offers
 * the opposite action. If the button is not found, nothing changes. create copies state and layout
 * into a new instance, and invoke runs invokeSuspend with Unit inside TraceLogger begin and end.
 */
package app.ui;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;
import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.ui.PlayerOverlayLandscapeLayout$initObserver$1$4$1$1", f = "PlayerOverlayLandscapeLayout.kt", l = {}, m = "invokeSuspend")
public final class PlayPauseIconContinuation extends _0mlP implements Function1 {
    // Only the playing field is read here; the state must be non-null, or reading it throws.
    public final PlayState2 state;
    public final PlayerOverlayLandscapeLayout layout;

    public PlayPauseIconContinuation(PlayState2 state, PlayerOverlayLandscapeLayout layout, _03KS<? super PlayPauseIconContinuation> completion) {
        super(1, (_03KS) completion);
        this.state = state;
        this.layout = layout;
    }

    @Override
    public final _03KS<Unit> create(_03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new PlayPauseIconContinuation(this.state, this.layout, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((a) (Object) this.create((_03KS) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PlayerOverlayLandscapeLayout@1994.initObserver$1$4$1$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);

        LiveIconView playPauseButton;
        // For example, PlayState2(false, true) leads to R.raw.icon_play_fill.
        if (this.state.playing) {
            playPauseButton = this.layout.getPlayPauseButton();
            if (playPauseButton != null)
                playPauseButton.setIcon(R.raw.icon_pause_fill);

        } else {
            playPauseButton = this.layout.getPlayPauseButton();
            if (playPauseButton != null)
                playPauseButton.setIcon(R.raw.icon_play_fill);

        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PlayerOverlayLandscapeLayout@1994.initObserver$1$4$1$1");
        return unit;
    }
}
