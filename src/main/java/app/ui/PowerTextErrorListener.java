/*
 * Handles a failed powered text request. It logs the Throwable under ai_tip, tells the caller
 * through onError whether the failure was a timeout, then reports a FAILURE performance event. The
 * fields capture the request context at construction, so generation time runs from startTime until
 * the error arrives. A trace section wraps the whole handling.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescRequestBody;

import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PowerTextErrorListener<T> implements Consumer2 {
    public final Function1<AiTipResult, Unit> onError;
    public final VideoPublishEditModel model;
    public final long uploadDuration;
    /**
     * Must be in epoch milliseconds, because accept subtracts it from System.currentTimeMillis.
     */
    public final long startTime;
    public final int textLength;
    public final int promptType;
    public final RecommendDescRequestBody requestBody;

    public PowerTextErrorListener(Function1<? super AiTipResult, Unit> onError,
                           VideoPublishEditModel model,
                           long uploadDuration,
                           long startTime,
                           int textLength,
                           int promptType,
                           RecommendDescRequestBody requestBody) {
        this.onError = (Function1<AiTipResult, Unit>) onError;
        this.model = model;
        this.uploadDuration = uploadDuration;
        this.startTime = startTime;
        this.textLength = textLength;
        this.promptType = promptType;
        this.requestBody = requestBody;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RecommendDescApi@bf84.generatePowerText$2");
        // The consumer must only be given throwables; any other object throws ClassCastException.
        Throwable throwable = (Throwable) obj;

        // TimeoutException and its subclasses map to TIMEOUT, and every other throwable maps to
        // NO_RESULT_RETURN.
        if (throwable instanceof TimeoutException) {
            // Timeout case
            ServiceLocator30.getInstance()
                    .getPublishService()
                    .getPublishLogger()
                    .log("ai_tip", "ai_tip request generatePowerText error timeout");
            // The callback runs before the report, so if it throws, neither the report nor the
            // trace end is reached.
            onError.invoke(AiTipResult.TIMEOUT);
        } else {
            // Other exceptions
            ServiceLocator30.getInstance()
                    .getPublishService()
                    .getPublishLogger()
                    .log("ai_tip",
                            StringBuilderUtils.buildString(
                                    StringBuilderUtils.newBuilder()
                                            .append("ai_tip request generatePowerText error ")
                                            .append(throwable.getMessage())
                            )
                    );
            onError.invoke(AiTipResult.NO_RESULT_RETURN);
        }

        // Both cases report OTHERS, and a null message becomes an empty string; with startTime
        // 1000 and a failure at 4500, generate_duration is 3500.
        AiRewritePerfReporter.INSTANCE.reportGenerationWithDegrade(
                model,
                RecommendDescStatus.FAILURE,
                ErrorCode8.OTHERS,
                throwable.getMessage() == null ? "" : throwable.getMessage(),
                uploadDuration,
                System.currentTimeMillis() - startTime,
                textLength,
                promptType,
                requestBody.degrade
        );
        // The label must match the one passed to begin.
        TraceLogger.end("RecommendDescApi@bf84.generatePowerText$2");
    }
}
