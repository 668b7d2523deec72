/*
 * Handles a completed description-generation response and decides whether it carries usable data.
 * A response with no descriptions (a null or empty list) and no titles and suggestions counts as a
 * failure. In that case the error callback gets NO_RESULT_RETURN, and the perf report records
 * TNS_REFUSE or EMPTY_RESPONSE depending on the status code. Any other response goes to the
 * success callback and a SUCCESS report. Both outcomes write a log line and report the time
 * elapsed since the captured start time, all inside a TraceEndMessage begin and end pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecommendDescSuccessConsumer<T> implements Consumer {
    /**
     * Invoked instead of successCallback when the response holds no usable data.
     */
    public final Function1<ErrorCode9, Unit> errorCallback;
    public final Function1<RecommendDescResponse, Unit> successCallback;
    public final VideoPublishEditModel $editModel;
    public final long $sessionId;
    public final long $startTime;
    public final int $source;

    @Override
    public final void accept(Object obj) {
        TraceEndMessage.begin("RecommendDescApi@bf84.generateRecommendDesc$1");
        RecommendDescResponse response = (RecommendDescResponse) obj;
        List<String> list = response.generatedDescriptions;
        boolean isNullOrEmpty = list == null || list.isEmpty();
        // Either field alone is enough for success: an empty description list with non-null
        // generatedTitlesAndSuggestions still takes the success branch.
        if (isNullOrEmpty && response.generatedTitlesAndSuggestions == null) {
            ServiceLocator.get().getPublishService().getLogger().log("ai_tip", "ai_tip request photo_text_description/generate error no data return");
            this.errorCallback.invoke(ErrorCode9.NO_RESULT_RETURN);
            boolean z = false;
            // A null status code, or any other value, falls through to EMPTY_RESPONSE.
            Integer num = response.statusCode;
            // 3019014 is reported as a trust-and-safety refusal
            if (num != null && num.intValue() == 3019014) {
                z = true;
            }
            ErrorCode8 errorCode = z ? ErrorCode8.TNS_REFUSE : ErrorCode8.EMPTY_RESPONSE;
            // statusMsg becomes the report message, or an empty string when it is null.
            String str = response.statusMsg;
            String str2 = str == null ? "" : str;
            long currentTimeMillis = System.currentTimeMillis() - this.$startTime;
            AiRewritePerfReporter.report(this.$editModel, RecommendDescStatus.FAILURE, errorCode, str2, this.$sessionId, currentTimeMillis, this.$source);
        } else {
            ServiceLocator.get().getPublishService().getLogger().log("ai_tip", "ai_tip request photo_text_description/generate success");
            // The whole response is passed on, so the caller reads the descriptions or titles
            // itself.
            this.successCallback.invoke(response);
            long currentTimeMillis2 = System.currentTimeMillis() - this.$startTime;
            // Success reports carry an empty message.
            AiRewritePerfReporter.report(this.$editModel, RecommendDescStatus.SUCCESS, ErrorCode8.SUCCESS, "", this.$sessionId, currentTimeMillis2, this.$source);
        }
        TraceEndMessage.end("RecommendDescApi@bf84.generateRecommendDesc$1");
    }

    /**
     * The parameter order differs from the fields: the success callback comes first and the error
     * callback last.
     */
    public RecommendDescSuccessConsumer(Function1<? super RecommendDescResponse, Unit> function1, VideoPublishEditModel videoPublishEditModel, long j, long j2, int i, Function1<? super ErrorCode9, Unit> function12) {
        this.$editModel = videoPublishEditModel;
        this.$sessionId = j;
        this.$startTime = j2;
        this.$source = i;
        this.successCallback = (Function1<RecommendDescResponse, Unit>) function1;
        this.errorCallback = (Function1<ErrorCode9, Unit>) function12;
    }
}
