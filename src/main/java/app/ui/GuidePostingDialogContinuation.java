/*
 * Kotlin suspend lambda of arity two that captures an edit model, a source string and two ints,
 * then hands them to SaveLocalHelper2.reportClickSaveLocal when run. invoke builds a fresh copy
 * through create and runs its invokeSuspend at once. invokeSuspend never suspends: it checks the
 * incoming result, reports the click and returns Unit, wrapping the work in TraceLogger begin and
 * end calls. Each instance keeps its captured values, so create copies them into the new lambda.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda of {@code EditGuidePostHelper.showGuidePostingDialog} that
 * forwards its captured arguments to {@link SaveLocalHelper2#reportClickSaveLocal}.
 */
@DebugMetadata(
        c = "com.ss.android.ugc.gamora.editor.toolbar.EditGuidePostHelper$showGuidePostingDialog$2",
        f = "EditGuidePostHelper.kt",
        l = {},
        m = "invokeSuspend"
)
public final class GuidePostingDialogContinuation extends SuspendLambda implements Function2 {
    // Captured values, fixed at construction and copied unchanged by create.
    public final VideoPublishEditModel model;
    public final String source;
    public final int type;
    public final int index;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EditGuidePostHelper@3a46.showGuidePostingDialog$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();

        // Rethrows the exception if the coroutine was resumed with a failed Result, so a failure
        // never reaches the report call.
        ResultKt.throwOnFailure(result);

        SaveLocalHelper2 helper = SaveLocalHelper2.INSTANCE;
        VideoPublishEditModel model = this.model;
        String source = this.source;
        int type = this.type;
        int index = this.index;

        helper.getClass();
        // The helper takes the ints first, then the model and source, which is not the order the
        // fields are declared in.
        SaveLocalHelper2.reportClickSaveLocal(type, index, model, source);

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EditGuidePostHelper@3a46.showGuidePostingDialog$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        // A new instance is made for each call, so the captured fields are never shared between
        // concurrent runs.
        return ((GuidePostingDialogContinuation) create(obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public GuidePostingDialogContinuation(VideoPublishEditModel model, String source, int type, int index,
                                          Continuation<? super GuidePostingDialogContinuation> continuation) {
        // Arity 2 matches the Function2 contract: one receiver-like argument and the continuation.
        super(2, (Continuation) continuation);
        this.model = model;
        this.source = source;
        this.type = type;
        this.index = index;
    }

    // The incoming object is ignored; only the captured fields and the completion continuation go
    // into the copy.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Continuation<Unit> continuation2 = (Continuation<Unit>) (Continuation)
                new GuidePostingDialogContinuation(model, source, type, index,
                        (Continuation) continuation);
        return continuation2;
    }
}
