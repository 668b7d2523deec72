/*
 * Handles a failed description-generation request. It tells the caller which error kind occurred,
 * writes a log line, and reports a failure with the elapsed time to AiRewritePerfReporter. The
 * constructor captures the callback and the context (edit model, session id, start time, source)
 * that accept later passes on. The work in accept sits between TraceEndMessage begin and end
 * markers under one label.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecommendDescErrorConsumer<T> implements Consumer {
    public final Function1<ErrorCode9, Unit> callback;
    public final VideoPublishEditModel $editModel;
    public final long $sessionId;
    public final long $startTime;
    public final int $source;

    @Override
    public final void accept(Object obj) {
        TraceEndMessage.begin("RecommendDescApi@bf84.generateRecommendDesc$2");
        Throwable throwable = (Throwable) obj;
        // A TimeoutException maps to TIMEOUT, while any other throwable maps to NO_RESULT_RETURN
        // and has its message appended to the log.
        if (throwable instanceof TimeoutException) {
            ServiceLocator.get().getPublishService().getLogger().log("ai_tip", "ai_tip request photo_text_description/generate error timeout");
            this.callback.invoke(ErrorCode9.TIMEOUT);
        } else {
            ServiceLocator.get().getPublishService().getLogger().log("ai_tip", "ai_tip request photo_text_description/generate error " + throwable.getMessage());
            this.callback.invoke(ErrorCode9.NO_RESULT_RETURN);
        }
        // The report gets a non-null message, so a throwable without one sends an empty string.
        String message = throwable.getMessage();
        String str = message == null ? "" : message;
        // Elapsed time is now minus $startTime; for example, 1450 - 1000 gives 450.
        long currentTimeMillis = System.currentTimeMillis() - this.$startTime;
        // Timeouts and other errors both report ErrorCode8.OTHERS; only the callback tells them
        // apart.
        AiRewritePerfReporter.report(this.$editModel, RecommendDescStatus.FAILURE, ErrorCode8.OTHERS, str, this.$sessionId, currentTimeMillis, this.$source);
        TraceEndMessage.end("RecommendDescApi@bf84.generateRecommendDesc$2");
    }

    public RecommendDescErrorConsumer(Function1<? super ErrorCode9, Unit> function1, VideoPublishEditModel videoPublishEditModel, long j, long j2, int i) {
        this.$editModel = videoPublishEditModel;
        this.$sessionId = j;
        this.$startTime = j2;
        this.$source = i;
        // The cast only narrows the wildcard type; generics are erased, so nothing is checked at
        // runtime.
        this.callback = (Function1<ErrorCode9, Unit>) function1;
    }
}
