/*
 * Starts the next step after media is picked. launch chooses between a staged upload coroutine and
 * the direct route in startNext. startNext logs the start, gathers the media paths and hands them,
 * with a NextFinishCallback, to PhotoMvGoNext.goNext.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import X._01x5;
import X._03Ki;
import X._0RIO;
import X._0nC6;

public final class MvNextLauncher extends PhotoMvBase {
    public static final MvNextLauncher INSTANCE = new MvNextLauncher();

    public static void launch(PhotoUploadStageState state) {
        boolean hasVideo = false;
        // The scan runs unless mediaList is an empty Collection and stops at the first video.
        if (!(state.mediaList instanceof Collection) || !state.mediaList.isEmpty()) {
            Iterator iterator = state.mediaList.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                } else if (((MediaModel) iterator.next()).isVideo()) {
                    hasVideo = true;
                    break;
                }
            }
        }

        // A selection that contains a video always goes through the staged upload coroutine
        if (hasVideo || !GateWillow.isEnabled() || state.mediaList.size() <= 1) {
            // A disabled GateWillow gate or a selection of one item or fewer also takes this
            // route; only several photos with the gate on, three photos for example, reach
            // startNext.
            _0nC6.LIZLLL(_03Ki.LIZ(_0RIO.LIZJ), null, null, new PhotoUploadMVStageCoroutine(state, null), 3);
        } else {
            startNext(state);
        }
    }

    public static void startNext(PhotoUploadStageState state) {
        // Reporting and logging sit in a try that swallows any Throwable, so a failure there never
        // stops the navigation below.
        try {
            MvNextErrorReporter.reportError(MvNextConstants.STATUS_OK, "go_next_start", "");
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("{\"event\":\"nextClicked\",\"selectedCount\":");
            sb.append(state.mediaList.size());
            sb.append(",\"creationId\":\"");
            sb.append(state.shortVideoContext.getCreationId());
            sb.append("\"}");
            ToolsLog.info("PhotoMVNext", StringBuilderUtils.build(sb));
        } catch (Throwable ignored) {
        }

        PhotoMvGoNext goNext = new PhotoMvGoNext(state.activity, false, state.componentHost);
        ShortVideoContext ShortVideoContext = state.shortVideoContext;
        // Paths keep mediaList order; the ArrayList's initial capacity comes from _01x5.LJIJJ.
        ArrayList<String> paths = new ArrayList(_01x5.LJIJJ(state.mediaList, 10));
        for (MediaModel model : state.mediaList) {
            paths.add(model.getPath());
        }
        NextFinishCallback finish = new NextFinishCallback(state);
        // A null timestamp falls back to the current wall-clock time in milliseconds.
        Long t = state.timestamp;
        PhotoMvGoNext.goNext(goNext, ShortVideoContext, paths, finish, false, null,
                t != null ? t : System.currentTimeMillis(),
                state.useOriginMusic, state.mediaList, null, state.musicOrigin, null, null, 13824);
    }
}
