/*
 * Two callbacks chosen by a fixed selector: the player poll timer error path logs the full stack
 * trace as an error under Play_Controller_Instance, and the wallet info path only marks a trace
 * span.
 */
package Y;

import app.ui.Consumer2;
import app.ui.Logger20;
import app.ui.RefreshableController;
import app.ui.TraceLogger;

import android.util.Log;

public class PlayerPollConsumer implements Consumer2 {
    // Chooses which callback this instance runs.
    public final int selector;

    public PlayerPollConsumer(RefreshableController refreshableController, int i) {
        this.selector = i;
    }

    public PlayerPollConsumer(int i) {
        this.selector = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                acceptPollTimerError(this, obj);
                return;
            case 1:
                acceptWalletInfo(this, obj);
                return;
            default:
                return;
        }
    }

    public static final void acceptPollTimerError(PlayerPollConsumer playerPollConsumer, Object obj) {
        Throwable th = (Throwable) obj;
        TraceLogger.begin("LivePlayController@1c0e.startPlayerInstancePollTimer$2L");
        // Log.getStackTraceString renders the throwable and its cause chain as one multi-line
        // string for a single log call.
        Logger20.error("Play_Controller_Instance", Log.getStackTraceString(th));
        TraceLogger.end("LivePlayController@1c0e.startPlayerInstancePollTimer$2L");
    }

    /**
     * Only marks a trace span; the payload is ignored.
     */
    public static final void acceptWalletInfo(PlayerPollConsumer playerPollConsumer, Object obj) {
        TraceLogger.begin("GiftPanelBottomLeaf@1211.initWalletInfo$2");
        TraceLogger.end("GiftPanelBottomLeaf@1211.initWalletInfo$2");
    }
}
