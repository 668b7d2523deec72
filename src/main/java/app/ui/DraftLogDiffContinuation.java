/*
 * Runs one deferred logging step for a saved draft as a two-argument coroutine body. The
 * constructor captures the draft, the draft to compare against, a tag, the save result, extra tags
 * and a force flag. create copies those captured values into a fresh instance, and invoke builds
 * that instance and runs invokeSuspend with Unit. invokeSuspend diffs the two drafts when a draft
 * is present and passes the diff, with the other values, to DraftLogService.logSaveResult. If
 * anything throws, it logs again without a diff. It never suspends and returns Unit when it
 * finishes.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.draft.model.DraftSaveResult;
import com.ss.android.ugc.aweme.tools.draft.monitor.log.LogDiffInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.monitor.log.DraftLogHelper$logSaveWithDiff$1", f = "DraftLogHelper.kt", l = {}, m = "invokeSuspend")
public final class DraftLogDiffContinuation extends SuspendLambda implements Function2 {
    public final /* synthetic */ AwemeDraft $draft;
    public final /* synthetic */ AwemeDraft $compareDraft;
    public final /* synthetic */ String $tag;
    public final /* synthetic */ DraftSaveResult $saveResult;
    public final /* synthetic */ List<String> $extraTags;
    public final /* synthetic */ boolean $forceLog;

    public DraftLogDiffContinuation(AwemeDraft awemeDraft, AwemeDraft awemeDraft2, String str, DraftSaveResult draftSaveResult, List<String> list, boolean z, Continuation<? super DraftLogDiffContinuation> continuation) {
        // The arity of 2 matches Function2, and the continuation is handed to SuspendLambda as
        // this body's completion.
        super(2, (Continuation) continuation);
        this.$draft = awemeDraft;
        this.$compareDraft = awemeDraft2;
        this.$tag = str;
        this.$saveResult = draftSaveResult;
        this.$extraTags = list;
        this.$forceLog = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call yields a new instance carrying the same six captured values; the first
        // argument obj is ignored.
        return (Continuation<Unit>) (Continuation) new DraftLogDiffContinuation(this.$draft, this.$compareDraft, this.$tag, this.$saveResult, this.$extraTags, this.$forceLog, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance from the continuation in obj2 and runs its body directly with
        // Unit as the incoming result, so obj is never read.
        return ((DraftLogDiffContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        TraceLogger.begin("DraftLogHelper@46c6.logSaveWithDiff$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwIfFailed(obj);
        try {
            // A null $draft skips the diff and logs with a null diff; $compareDraft is passed as
            // given, null or not.
            LogDiffInfo diffDrafts = this.$draft != null ? DraftLogHelper.INSTANCE.diffDrafts(this.$draft, this.$compareDraft) : null;
            DraftLogService.logSaveResult(this.$tag, this.$saveResult, diffDrafts, this.$extraTags, this.$forceLog, 8);
        } catch (Exception e) {
            // Any exception from diffing or logging is recorded, then the save result is logged
            // again with a null diff so the entry is still written.
            CreativeLogger.error(LogScene.DRAFT, "DraftLogHelper", "Log save with diff failed", e);
            DraftLogService.logSaveResult(this.$tag, this.$saveResult, null, this.$extraTags, this.$forceLog, 8);
        }
        obj2 = Unit.INSTANCE;
        TraceLogger.end("DraftLogHelper@46c6.logSaveWithDiff$1");
        return obj2;
    }
}
