/*
 * Handles a tap on the dance icon by reading the current game phase from the live dance service
 * and opening the matching page over the host's data channel. A missing config, snapshot or phase
 * counts as NONE. If the phase is NONE and no local dance session exists, it shows a toast and
 * clears the session instead of navigating. Otherwise NONE and PREPARING open the song-picking
 * page, and PLAYING and FINISH open the rank page; every path returns Unit.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceOpenPickSongPageEvent;
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceOpenRankPageEvent;
import com.tiktok.kmp.live.socialgamebusinessapi.service.ILiveDanceService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DanceIconClickAction extends ArityLambda implements Function0 {
    /**
     * Supplies the data channel that events go out on; when that channel is null, the page-opening
     * branches send nothing.
     */
    public final PlayToolListViewModel host;

    public DanceIconClickAction(PlayToolListViewModel host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        ILiveDanceService service = ServiceLocator26.get(ILiveDanceService.class);
        KmpLetsDanceService config = service.getDanceConfig();
        // NONE is the starting value, so a null config leaves the phase at NONE.
        GamePhase phase = GamePhase.NONE;
        if (config != null) {
            GameSnapshot snapshot = config.getGameState();
            if (snapshot != null) {
                phase = snapshot.gamePhase;
            }
            // The snapshot or its gamePhase may be null, and both fall back to NONE.
            if (phase == null) {
                phase = GamePhase.NONE;
            }
        }

        // no game phase: check the local session first
        if (phase == GamePhase.NONE) {
            DeferredValue2<MultiGuestRenderResProvider> provider = MultiGuestRenderResProvider.lazyProvider;
            // This session check applies only to NONE; a PREPARING or later phase never reaches
            // it.
            if (DanceSessionHolder.getInstance().getSession() == null) {
                String message = DisplayUtils3.getStringResource(R.string.vgx);
                ToastUtils.show(message);
                DanceSessionHolder.getInstance().clearSession();
                return Unit.INSTANCE;
            }
        }

        // if game phase is idle or prepare, jump to song selection page
        if (phase == GamePhase.NONE || phase == GamePhase.PREPARING) {
            // Page type idle is used for NONE with a session present and prepare for PREPARING,
            // and the source is always dance_icon.
            String pageType = phase == GamePhase.NONE ? "idle" : "prepare";
            OpenPickSongPageParams params = new OpenPickSongPageParams(pageType, "dance_icon");
            DataChannel dataChannel = host.dataChannel;
            if (dataChannel != null) {
                dataChannel.sendEventWithParam(MultiLetsDanceOpenPickSongPageEvent.class, params);
            }
            return Unit.INSTANCE;
        }

        // if game phase is playing or finish, jump to rank page
        if (phase == GamePhase.PLAYING || phase == GamePhase.FINISH) {
            DataChannel dataChannel = host.dataChannel;
            if (dataChannel != null) {
                dataChannel.sendEvent(MultiLetsDanceOpenRankPageEvent.class);
            }
        }
        return Unit.INSTANCE;
    }
}
