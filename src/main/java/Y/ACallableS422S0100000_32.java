/*
 * Runs one of seven small tasks, picked by taskIndex, against the shared target object. Each task
 * casts target to the type it needs. The tasks run a Runnable, refresh an adapter, decide how to
 * fetch recommended hashtags, configure a media player, or drain a blocking queue for as long as a
 * flag holds. Every task body opens and closes a TraceLogger section with its own label. The index
 * passed to the constructor must match the type of the target, or the cast in the chosen task
 * throws ClassCastException.
 */
package Y;

import X.StringParser;
import X.TraceLogger;
import X.UploadFrameTaskManager;
import X.ToolsLog;
import X.MusicServiceHolder;
import X.Disposable8;
import X.Observable4;
import X.BehaviorSubject2;
import X.TimeoutAction;
import X.StreamVCTask;
import X.VoiceConversionSession;
import X.VoiceStream;
import X.FeedAudioMetricsChecker;
import X.MetricsEvent;
import X.EditorReport;
import X.CodedException;
import X.RecyclerAdapter;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.mediaplayer.MediaPlayerModule;
import com.ss.android.ugc.gamora.editor.recommendhashtag.EditInfo;
import com.ss.android.ugc.gamora.editor.recommendhashtag.RecommendHashtag;
import com.ss.android.ugc.gamora.editor.recommendhashtag.RecommendHashtagResponse;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ACallableS422S0100000_32 implements Callable {
    /**
     * Fixed at construction; call() uses it to choose the task body.
     */
    public final int taskIndex;
    /**
     * Expected type by index: 0 and 6 Runnable, 1 RecyclerAdapter, 2 EditInfo, 3
     * MediaPlayerModule, 4 FeedAudioMetricsChecker, 5 VoiceConversionSession.
     */
    public Object target;

    @Override
    public final Object call() throws InterruptedException {
        switch (this.taskIndex) {
            case 0:
                return closeWithDelFile(this);
            case 1:
                return notifyDataChangeAsync(this);
            case 2:
                return tryFetchRecommendHashtags(this);
            case 3:
                return startDirectly(this);
            case 4:
                return beginCheckData(this);
            case 5:
                return loopForTask(this);
            case 6:
                return ftcCloseWithDelFile(this);
            // Any index outside 0..6 returns null and never reads target.
            default:
                return null;
        }
    }

    public ACallableS422S0100000_32(Object obj, int i) {
        this.taskIndex = i;
        this.target = obj;
    }

    public static final Object closeWithDelFile(ACallableS422S0100000_32 aCallableS422S0100000_32) {
        TraceLogger.begin("EditAudioRecordScene@9075.closeWithDelFile$1");
        ((Runnable) aCallableS422S0100000_32.target).run();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EditAudioRecordScene@9075.closeWithDelFile$1");
        return unit;
    }

    public static final Object notifyDataChangeAsync(ACallableS422S0100000_32 aCallableS422S0100000_32) {
        TraceLogger.begin("WrapLinearLayoutManager@119c.notifyDataChangeAsync$1");
        try {
            ((RecyclerAdapter) aCallableS422S0100000_32.target).notifyDataSetChanged();
        } catch (Exception e) {
            // Failures from notifyDataSetChanged are logged under the adapter's class name and not
            // rethrown. This task returns null rather than Unit on both paths.
            ToolsLog.error(((RecyclerAdapter) aCallableS422S0100000_32.target).getClass().getName(), e);
        }
        TraceLogger.end("WrapLinearLayoutManager@119c.notifyDataChangeAsync$1");
        return null;
    }

    public static final Object tryFetchRecommendHashtags(ACallableS422S0100000_32 aCallableS422S0100000_32) {
        RecommendHashtagResponse recommendHashtagResponse;
        TraceLogger.begin("RecommendHashtagUtils@10e4.tryFetchRecommendHashtags$1");
        // The cached-response branch is taken only when reporting is not disabled and a cached
        // response with at least one item exists. Otherwise control falls through to the
        // fresh-fetch path below.
        if (!EditorReport.disabled && (recommendHashtagResponse = EditorReport.recommendHashtagResponse) != null) {
            List<RecommendHashtag> list = recommendHashtagResponse.items;
            if (list != null && !list.isEmpty()) {
                // If the edit info matches the one last sent, the subject gets a 1007 error and no
                // new request is made. A changed edit info triggers a music-service refresh and a
                // new fetch.
                if (((EditInfo) aCallableS422S0100000_32.target).isEqualWith(EditorReport.lastEditInfo)) {
                    BehaviorSubject2<RecommendHashtagResponse> behaviorSubject2 = EditorReport.responseObservable;
                    if (behaviorSubject2 != null) {
                        behaviorSubject2.onError(new CodedException(1007L, "The request condition is not met"));
                    }
                } else {
                    MusicServiceHolder.instance.getMusicService().refresh();
                    // The pre-increment passes the updated count, so a requestCount of 4 becomes 5
                    // and 5 is sent with this fetch.
                    EditorReport.fetchHashtags(UploadFrameTaskManager.getCurrentTaskId(), ++EditorReport.requestCount, (EditInfo) aCallableS422S0100000_32.target);
                }
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("RecommendHashtagUtils@10e4.tryFetchRecommendHashtags$1");
                return unit;
            }
        }
        // The cached response is cleared before refetching. With a non-empty task id the fetch
        // starts at once. Without one, the code subscribes to the upload result if there is one,
        // and fetches with a null task id if there is none.
        EditorReport.recommendHashtagResponse = null;
        MusicServiceHolder.instance.getMusicService().refresh();
        String currentTaskId = UploadFrameTaskManager.getCurrentTaskId();
        if (StringParser.isNotEmpty(currentTaskId)) {
            EditorReport.fetchHashtags(currentTaskId, ++EditorReport.requestCount, (EditInfo) aCallableS422S0100000_32.target);
        } else {
            MusicServiceHolder.instance.getMusicService().refresh();
            Observable4 uploadResult = UploadFrameTaskManager.getUploadResult();
            if (uploadResult != null) {
                // Wait at most two seconds for the upload result before fetching
                EditInfo editInfo = (EditInfo) aCallableS422S0100000_32.target;
                // The subscription is stored in EditorReport.pendingSubscription. Both handlers
                // are built from the same editInfo, with indices 12 and 13.
                EditorReport.pendingSubscription = (Disposable8) uploadResult.timeout(2L, TimeUnit.SECONDS, TimeoutAction.INSTANCE)
                        .subscribe(new AfS185S0100000_32(editInfo, 12), new AfS185S0100000_32(editInfo, 13));
            } else {
                EditorReport.fetchHashtags(null, ++EditorReport.requestCount, (EditInfo) aCallableS422S0100000_32.target);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RecommendHashtagUtils@10e4.tryFetchRecommendHashtags$1");
        return unit;
    }

    /**
     * Returns an Integer: -1 when the data source path is empty, and 0 otherwise. A released
     * module also returns 0, and in that case no player call is made.
     */
    public static final Object startDirectly(ACallableS422S0100000_32 aCallableS422S0100000_32) {
        MediaPlayerModule mediaPlayerModule = (MediaPlayerModule) aCallableS422S0100000_32.target;
        TraceLogger.begin("MediaPlayerModule@3962.startDirectly$1L");
        String mDataSourcePath = mediaPlayerModule.dataSourcePath;
        Integer ret = 0;
        if (!mediaPlayerModule.released) {
            if (TextUtils.isEmpty(mDataSourcePath)) {
                ret = -1;
            } else {
                mediaPlayerModule.player.setDataSource(mDataSourcePath);
                long endPosition = mediaPlayerModule.playParams.endPosition;
                // A range is set only when endPosition is positive. An end of 0 leaves the player
                // unbounded; an end of 3000 gives setRange(0, 3000).
                if (endPosition - 0L > 0L) {
                    mediaPlayerModule.player.setRange(0L, endPosition);
                }
                mediaPlayerModule.player.setLoop(mediaPlayerModule.playParams.loop);
                mediaPlayerModule.player.setSpeed(mediaPlayerModule.playParams.speed);
                mediaPlayerModule.player.setVolume(mediaPlayerModule.playParams.volume);
            }
        }
        TraceLogger.end("MediaPlayerModule@3962.startDirectly$1L");
        return ret;
    }

    public static final Object beginCheckData(ACallableS422S0100000_32 aCallableS422S0100000_32) throws InterruptedException {
        TraceLogger.begin("FeedAudioMetricsHelper@f3a.beginCheckData$1");
        // The running flag is checked only between events. take() blocks until an event arrives,
        // so clearing the flag ends the loop only after one more event is taken. An
        // InterruptedException from take() leaves the loop and propagates out of call().
        while (((FeedAudioMetricsChecker) aCallableS422S0100000_32.target).running) {
            MetricsEvent take = ((FeedAudioMetricsChecker) aCallableS422S0100000_32.target).eventQueue.take();
            try {
                ((FeedAudioMetricsChecker) aCallableS422S0100000_32.target).checkEvent(take);
            } catch (Exception e) {
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FeedAudioMetricsHelper@f3a.beginCheckData$1");
        return unit;
    }

    public static final Object loopForTask(ACallableS422S0100000_32 aCallableS422S0100000_32) {
        TraceLogger.begin("StreamVCManager@d49.loopForTask$1");
        // An interrupt during take() is caught inside the loop, so the loop goes back and
        // re-checks connected rather than exiting.
        while (((VoiceConversionSession) aCallableS422S0100000_32.target).connected) {
            try {
                StreamVCTask streamVCTask = ((VoiceConversionSession) aCallableS422S0100000_32.target).taskQueue.take();
                VoiceStream voiceStream = ((VoiceConversionSession) aCallableS422S0100000_32.target).currentStream;
                // A task taken while currentStream is null is discarded, not requeued.
                if (voiceStream != null) {
                    voiceStream.submitTask(streamVCTask);
                }
            } catch (InterruptedException e) {
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreamVCManager@d49.loopForTask$1");
        return unit;
    }

    /**
     * Same work as index 0; only the trace label differs.
     */
    public static final Object ftcCloseWithDelFile(ACallableS422S0100000_32 aCallableS422S0100000_32) {
        TraceLogger.begin("FTCEditAudioRecordScene@eb2b.closeWithDelFile$1");
        ((Runnable) aCallableS422S0100000_32.target).run();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FTCEditAudioRecordScene@eb2b.closeWithDelFile$1");
        return unit;
    }
}
