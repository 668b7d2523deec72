/*
 * Bundles three jobs into one Runnable, picked by the int $t set at construction. Case 0 updates a
 * mention-sticker search list's visibility. Cases 1 and 2 run a 16 ms polling loop that keeps a
 * player seeked to the playing index held in a LiveData: the FTC controller's sticker player for
 * case 1, and the EditTextStickerController's view model for case 2. The loop keeps its state in
 * fields: l0 holds a one-shot setup task and i2 the last index sought.
 */
package Y;

import common.EditTextStickerController;
import common.ExceptionFilter;
import common.FTCEditTextStickerController;
import common.MentionStickerListViewManager;
import common.StickerPlayState;
import app.ui.TraceLogger;

import android.os.Handler;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

public class ARunnableS14S0201000_8 implements Runnable {
    /**
     * Must match the constructor used, since each path casts l0 and l1 to the types that
     * constructor stored; a mismatch makes those casts fail.
     */
    public final int $t;
    public Object l1;
    /**
     * In the polling paths this is the last index passed to seekTo, starting at -1. In the
     * visibility path it is the value handed to updateSearchListVisibility.
     */
    public int i2;
    public Object l0;

    public ARunnableS14S0201000_8(EditTextStickerController controller, int i) {
        $t = i;
        l1 = controller;
        i2 = -1;
        // The setup task is built here and run only by the first polling tick. The FTC constructor
        // builds the same type with 0 instead of 1.
        l0 = new ARunnableS82S0000000_8(controller, 1);
    }

    public ARunnableS14S0201000_8(FTCEditTextStickerController controller, int i) {
        $t = i;
        l1 = controller;
        i2 = -1;
        l0 = new ARunnableS82S0000000_8(controller, 0);
    }

    public ARunnableS14S0201000_8(ViewGroup group, MentionStickerListViewManager manager, int visibility, int i) {
        $t = i;
        l0 = group;
        l1 = manager;
        i2 = visibility;
    }

    public static final void run$0(ARunnableS14S0201000_8 runnable) {
        TraceLogger.begin("MentionStickerNewCoreService@fb6b.getIMentionStickerListViewManager$1$setSearchListViewVisibility$1");
        try {
            // Only touch the list while its view is still attached.
            if (((ViewGroup) runnable.l0).getParent() != null) {
                ((MentionStickerListViewManager) runnable.l1).coreService.updateSearchListVisibility(runnable.i2, false);
            }
        } catch (Throwable e) {
            // Errors the filter rejects are rethrown, which skips the matching TraceLogger.end
            // call. Accepted errors are dropped and end still runs.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("MentionStickerNewCoreService@fb6b.getIMentionStickerListViewManager$1$setSearchListViewVisibility$1");
    }

    public static final void run$1(ARunnableS14S0201000_8 runnable) {
        TraceLogger.begin("FTCEditTextStickerController@69fb.initPlayingRefreshTask$1");
        try {
            runnable.refreshFtcPlayingIndex();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("FTCEditTextStickerController@69fb.initPlayingRefreshTask$1");
    }

    public static final void run$2(ARunnableS14S0201000_8 runnable) {
        TraceLogger.begin("EditTextStickerController@f6fd.initPlayingRefreshTask$1");
        try {
            runnable.refreshPlayingIndex();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("EditTextStickerController@f6fd.initPlayingRefreshTask$1");
    }

    // Runs the one-off setup task first, then re-posts itself every 16 ms and seeks when the playing index changes.
    public final void refreshFtcPlayingIndex() {
        ARunnableS82S0000000_8 setupTask = (ARunnableS82S0000000_8) this.l0;
        if (setupTask != null) {
            setupTask.run();
            this.l0 = null;
        }
        Handler handler = ((FTCEditTextStickerController) l1).handler;
        // The next tick is posted before any state check, so an early return, a missing value or a
        // player that isn't ready does not end the loop. This class never removes the callback.
        handler.postDelayed(this, 16L);
        LiveData<StickerPlayState> data = ((FTCEditTextStickerController) l1).stateData;
        if (data != null) {
            StickerPlayState value = data.getValue();
            if (value != null && ((FTCEditTextStickerController) l1).getStickerPlayer().isReady()) {
                int playingIndex = value.getPlayingIndex();
                // Seeks only on change: with i2 at -1 and a playing index of 3, the tick seeks to
                // 3 and stores it. Later ticks that still read 3 return here.
                if (playingIndex == i2) {
                    return;
                }
                i2 = playingIndex;
                ((FTCEditTextStickerController) l1).getStickerPlayer().seekTo(playingIndex);
            }
        }
    }

    // Same polling loop as refreshFtcPlayingIndex, for the non-FTC controller.
    public final void refreshPlayingIndex() {
        ARunnableS82S0000000_8 setupTask = (ARunnableS82S0000000_8) this.l0;
        if (setupTask != null) {
            setupTask.run();
            this.l0 = null;
        }
        ((EditTextStickerController) l1).getHandler().postDelayed(this, 16L);
        // Here both the readiness check and the seek go through the controller's view model, not a
        // separate player.
        LiveData<StickerPlayState> data = ((EditTextStickerController) l1).stateData;
        if (data != null) {
            StickerPlayState value = data.getValue();
            if (value != null && ((EditTextStickerController) l1).getViewModel().isReady()) {
                int playingIndex = value.getPlayingIndex();
                if (playingIndex == i2) {
                    return;
                }
                i2 = playingIndex;
                ((EditTextStickerController) l1).getViewModel().seekTo(playingIndex);
            }
        }
    }

    @Override
    public final void run() {
        switch ($t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes Object's default string with $t, so logs show which job an instance carries.
        return $t + "_" + super.toString();
    }
}
