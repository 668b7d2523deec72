/*
 * Handles a returned powered text response. A non-empty generatedPoweredText list counts as
 * success: it is logged, passed to onSuccess and reported as SUCCESS. A null or empty list counts
 * as failure even though the request returned. In that case onError gets NO_RESULT_RETURN, and a
 * FAILURE event is reported with an error code chosen from the response status code. The fields
 * hold the request context captured at construction, matching the error listener's.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.PoweredTextItem;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescRequestBody;
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PowerTextSuccessListener<T> implements Consumer2 {
    public final Function1<RecommendDescResponse, Unit> onSuccess;
    public final VideoPublishEditModel model;
    public final long uploadDuration;
    public final long startTime;
    public final int textLength;
    public final int promptType;
    public final RecommendDescRequestBody requestBody;
    /**
     * Here this is called only for responses that carry no powered text.
     */
    public final Function1<AiTipResult, Unit> onError;

    public PowerTextSuccessListener(Function1<? super RecommendDescResponse, Unit> onSuccess,
                             VideoPublishEditModel model,
                             long uploadDuration,
                             long startTime,
                             int textLength,
                             int promptType,
                             RecommendDescRequestBody requestBody,
                             Function1<? super AiTipResult, Unit> onError) {
        this.onSuccess = (Function1<RecommendDescResponse, Unit>) onSuccess;
        this.model = model;
        this.uploadDuration = uploadDuration;
        this.startTime = startTime;
        this.textLength = textLength;
        this.promptType = promptType;
        this.requestBody = requestBody;
        this.onError = (Function1<AiTipResult, Unit>) onError;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RecommendDescApi@bf84.generatePowerText$1");
        // The consumer must only be given RecommendDescResponse objects, or the cast throws.
        RecommendDescResponse resp = (RecommendDescResponse) obj;
        List<PoweredTextItem> powerTextList = resp.generatedPoweredText;

        // A null list and an empty list are treated alike as no data.
        boolean hasData = (powerTextList != null) && !powerTextList.isEmpty();

        if (hasData) {
            // Success path
            ServiceLocator30.getInstance()
                    .getPublishService()
                    .getPublishLogger()
                    .log("ai_tip", "ai_tip request generatePowerText success");
            // onSuccess runs before the timestamp is taken, so time spent in it counts toward
            // generate_duration; if it returns 200 ms after a response at 3000 from startTime
            // 1000, 2200 is reported.
            onSuccess.invoke(resp);
            AiRewritePerfReporter.INSTANCE.reportGenerationWithDegrade(
                    model,
                    RecommendDescStatus.SUCCESS,
                    ErrorCode8.SUCCESS,
                    "",
                    uploadDuration,
                    System.currentTimeMillis() - startTime,
                    textLength,
                    promptType,
                    requestBody.degrade
            );
        } else {
            // Error / no data path
            ServiceLocator30.getInstance()
                    .getPublishService()
                    .getPublishLogger()
                    .log("ai_tip", "ai_tip request generatePowerText error no data return");
            // The caller is notified before the error code is chosen and reported.
            onError.invoke(AiTipResult.NO_RESULT_RETURN);

            Integer statusCode = resp.statusCode;
            ErrorCode8 errorCode;
            // Status code 3019014 maps to TNS_REFUSE; a null or any other code gives
            // EMPTY_RESPONSE.
            if (statusCode != null && statusCode.intValue() == 3019014) {
                errorCode = ErrorCode8.TNS_REFUSE;
            } else {
                errorCode = ErrorCode8.EMPTY_RESPONSE;
            }

            // A null status message is sent as an empty string.
            AiRewritePerfReporter.INSTANCE.reportGenerationWithDegrade(
                    model,
                    RecommendDescStatus.FAILURE,
                    errorCode,
                    resp.statusMsg == null ? "" : resp.statusMsg,
                    uploadDuration,
                    System.currentTimeMillis() - startTime,
                    textLength,
                    promptType,
                    requestBody.degrade
            );
        }
        TraceLogger.end("RecommendDescApi@bf84.generatePowerText$1");
    }
}
