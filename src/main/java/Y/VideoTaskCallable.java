/*
 * Bundles seven background jobs for the video feed, profile drafts, push settings and a presenter
 * into one Callable selected by a task code. Each instance carries an untyped payload that the
 * chosen static method casts to the type it expects. The event jobs read a feed item holder to
 * build parameter maps and upload them. The draft jobs query drafts on the fragment and post a
 * DualPayloadRunnable to carry the result onward. A payload of the wrong type fails with a
 * ClassCastException, and an unknown code returns null.
 */
package Y;

import X.DraftInfo3;
import X.DraftTimeState;
import X.EventParams6;
import X.EventTracker17;
import X.EventUploader;
import X.ErrorReporter5;
import X.FeedItemHolder4;
import X.Logger3;
import X.ParamsBuilder;
import X.PlaylistConstants;
import X.StringBuilderUtils;
import X.ThreadUtils4;
import X.TraceLogger;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.setting.serverpush.api.PushSettingsApiManager;
import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class VideoTaskCallable implements Callable {

    /**
     * Picks the job that call() runs: 0 through 6 map to the methods below, and any other value
     * returns null.
     */
    public final int taskType;
    /**
     * Input for the chosen job, such as a FeedItemHolder4, an AwemeListFragmentImpl, an Object
     * array or a Function0.
     */
    public Object payload;

    public VideoTaskCallable(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }


    /**
     * Uploads a "video_play" event with enter_from, group_id, author_id and log_pb, each item
     * field becoming null when the holder has no aweme. Items entered from "discovery" or
     * "category_details_page" also get a one-based rank and the playlist key/value pair.
     */
    public static final Object trackVideoPlay(VideoTaskCallable videoTaskCallable) {
        TraceLogger.begin("VideoViewHolder@f203.mobVideoPlayEvent$1");
        if (TextUtils.equals("discovery", ((FeedItemHolder4) videoTaskCallable.payload).enterFrom) || TextUtils.equals("category_details_page", ((FeedItemHolder4) videoTaskCallable.payload).enterFrom)) {
            EventParams6 eventParams = new EventParams6();
            eventParams.params.put("enter_from", ((FeedItemHolder4) videoTaskCallable.payload).enterFrom);
            Aweme aweme = ((FeedItemHolder4) videoTaskCallable.payload).aweme;
            eventParams.params.put("group_id", aweme != null ? aweme.getAid() : null);
            aweme = ((FeedItemHolder4) videoTaskCallable.payload).aweme;
            eventParams.params.put("author_id", aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null);
            aweme = ((FeedItemHolder4) videoTaskCallable.payload).aweme;
            eventParams.params.put("log_pb", aweme != null ? aweme.getLogPbString() : null);
            // The holder's position is zero-based, so position 0 is reported as rank 1 and
            // position 4 as rank 5.
            eventParams.params.put("rank", Integer.valueOf(((FeedItemHolder4) videoTaskCallable.payload).position + 1));
            eventParams.params.put(PlaylistConstants.keyName, PlaylistConstants.valueName);
            EventUploader.uploadEvent("video_play", eventParams.toJson());
        } else {
            EventParams6 eventParams = new EventParams6();
            eventParams.params.put("enter_from", ((FeedItemHolder4) videoTaskCallable.payload).enterFrom);
            Aweme aweme = ((FeedItemHolder4) videoTaskCallable.payload).aweme;
            eventParams.params.put("group_id", aweme != null ? aweme.getAid() : null);
            aweme = ((FeedItemHolder4) videoTaskCallable.payload).aweme;
            eventParams.params.put("author_id", aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null);
            aweme = ((FeedItemHolder4) videoTaskCallable.payload).aweme;
            eventParams.params.put("log_pb", aweme != null ? aweme.getLogPbString() : null);
            EventUploader.uploadEvent("video_play", eventParams.toJson());
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VideoViewHolder@f203.mobVideoPlayEvent$1");
        return unit;
    }

    /**
     * Sends the same four base parameters as the plain branch of trackVideoPlay, under the
     * "video_play_finish" event name, and returns Unit for a Kotlin caller.
     */
    public static final Object trackVideoPlayFinish(VideoTaskCallable videoTaskCallable) {
        TraceLogger.begin("VideoViewHolder@f203.mobVideoPlayFinishEvent$1");
        EventParams6 eventParams = new EventParams6();
        eventParams.params.put("enter_from", ((FeedItemHolder4) videoTaskCallable.payload).enterFrom);
        Aweme aweme = ((FeedItemHolder4) videoTaskCallable.payload).aweme;
        eventParams.params.put("group_id", aweme != null ? aweme.getAid() : null);
        aweme = ((FeedItemHolder4) videoTaskCallable.payload).aweme;
        eventParams.params.put("author_id", aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null);
        aweme = ((FeedItemHolder4) videoTaskCallable.payload).aweme;
        eventParams.params.put("log_pb", aweme != null ? aweme.getLogPbString() : null);
        EventUploader.uploadEvent("video_play_finish", eventParams.toJson());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VideoViewHolder@f203.mobVideoPlayFinishEvent$1");
        return unit;
    }

    /**
     * Queries the draft info, logs its count and passes the fragment and result on through a
     * DualPayloadRunnable with code 33. Any throwable from the query or the event is logged and
     * reported rather than propagated, so the task still returns null.
     */
    public static final Object showDraftBox(VideoTaskCallable videoTaskCallable) {
        AwemeListFragmentImpl awemeListFragmentImpl = (AwemeListFragmentImpl) videoTaskCallable.payload;
        TraceLogger.begin("AwemeListFragmentImpl@a373.showDraftBox$1L");
        long currentTimeMillis = System.currentTimeMillis();
        // A start time already recorded, anything other than -1, is kept, so only the first run
        // after a reset stamps the current time.
        if (DraftTimeState.startTime != -1) {
            currentTimeMillis = DraftTimeState.startTime;
        }
        DraftTimeState.startTime = currentTimeMillis;
        try {
            DraftInfo3 queryDrafts = awemeListFragmentImpl.queryDrafts();
            Logger3.logWarning("AwemeListFragmentImpl.draftBox", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(" -> finish query draft info, draft count = ").append(queryDrafts.count)));
            // The draftMonitorAdded flag limits the "draft_entrance_show" event to once per
            // fragment instance, and only while the draft service enables the loss monitor.
            if (!awemeListFragmentImpl.draftMonitorAdded && ServiceManager.get().getService(IExternalService.class).draftService().enableAddDraftLossMonitor()) {
                awemeListFragmentImpl.draftMonitorAdded = true;
                ParamsBuilder paramsBuilder = new ParamsBuilder();
                paramsBuilder.putInt(queryDrafts.count, "draft_cnt");
                paramsBuilder.putSanitized("method", "query_draft_info_from_db");
                EventTracker17.trackEvent("draft_entrance_show", paramsBuilder.params);
            }
            ThreadUtils4.post(new DualPayloadRunnable(awemeListFragmentImpl, queryDrafts, 33));
        } catch (Throwable th) {
            Logger3.logWarning("AwemeListFragmentImpl.draftBox", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(" -> query draft info error: ").append(th)));
            ErrorReporter5.reportError(th);
        }
        TraceLogger.end("AwemeListFragmentImpl@a373.showDraftBox$1L");
        return null;
    }


    /**
     * Restores draft progress on the fragment, passing whether its adapter shows the user's own
     * profile.
     */
    public static final Object processAsyncTaskLifecycle(VideoTaskCallable videoTaskCallable) {
        AwemeListFragmentImpl awemeListFragmentImpl = (AwemeListFragmentImpl) videoTaskCallable.payload;
        TraceLogger.begin("AwemeListFragmentImpl@a373.processAsyncTaskLifecycle$1L");
        awemeListFragmentImpl.restoreDraftProgress(awemeListFragmentImpl.adapter.isMyProfile);
        TraceLogger.end("AwemeListFragmentImpl@a373.processAsyncTaskLifecycle$1L");
        return null;
    }

    /**
     * Unlike showDraftBox, this has no error handling, so a failing query propagates out of
     * call(). The result is passed on with runnable code 32 instead of 33.
     */
    public static final Object updateDraftBoxCover(VideoTaskCallable videoTaskCallable) {
        AwemeListFragmentImpl awemeListFragmentImpl = (AwemeListFragmentImpl) videoTaskCallable.payload;
        TraceLogger.begin("AwemeListFragmentImpl@a373.updateDraftBoxCover$1L");
        DraftInfo3 queryDrafts = awemeListFragmentImpl.queryDrafts();
        ThreadUtils4.post(new DualPayloadRunnable(awemeListFragmentImpl, queryDrafts, 32));
        TraceLogger.end("AwemeListFragmentImpl@a373.updateDraftBoxCover$1L");
        return null;

    }

    /**
     * Expects a five-element array: two Longs followed by three Strings, passed in that order to
     * the push-off feedback request. The server's BaseResponse is returned as the task result.
     */
    public static final Object sendPushSettingsRequest(VideoTaskCallable videoTaskCallable) {
        Object[] args = (Object[]) videoTaskCallable.payload;
        TraceLogger.begin("FeedbackPushOffReasonsPresenter@286d.bindModel$1$sendRequest$1L");
        BaseResponse response = PushSettingsApiManager.sendPushOffFeedback((Long) args[0], (Long) args[1], (String) args[2], (String) args[3], (String) args[4]);
        TraceLogger.end("FeedbackPushOffReasonsPresenter@286d.bindModel$1$sendRequest$1L");
        return response;
    }

    /**
     * Adapts a Kotlin Function0 to this Callable by invoking it once and returning whatever it
     * yields.
     */
    public static final Object invokeFunction0(VideoTaskCallable videoTaskCallable) {
        TraceLogger.begin("MovieDetailPresenter@d088.sam$java_util_concurrent_Callable$0");
        Object invoke = ((Function0) videoTaskCallable.payload).invoke();
        TraceLogger.end("MovieDetailPresenter@d088.sam$java_util_concurrent_Callable$0");
        return invoke;
    }


    /**
     * Dispatches on taskType; this call declares no checked exceptions, so failures from the jobs
     * surface as unchecked exceptions.
     */
    @Override
    public final Object call() {
        switch (this.taskType) {
            case 0:
                return trackVideoPlay(this);
            case 1:
                return trackVideoPlayFinish(this);
            case 2:
                return showDraftBox(this);
            case 3:
                return processAsyncTaskLifecycle(this);
            case 4:
                return updateDraftBoxCover(this);
            case 5:
                return sendPushSettingsRequest(this);
            case 6:
                return invokeFunction0(this);
            default:
                return null;
        }
    }

}
