/*
 * Coroutine body that runs after a cancel request for a generating message. It reports a
 * generate-cancel event built from the message's creation time, its node and the current session.
 * When the request's Result is a failure, it also shows a toast on the cell's root view. invoke
 * unboxes the Result argument, and create copies it into result on a fresh instance whose
 * invokeSuspend then reads it back.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;
import com.ss.android.ugc.tools.chat.message.cell.genereatingcell.AIGeneratingAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.tools.chat.message.cell.genereatingcell.AIGeneratingAssem$onBindItem$1$1$1", f = "AIGeneratingAssem.kt", l = {}, m = "invokeSuspend")
public final class CancelGeneratingCoroutine extends SuspendLambdaBase implements Function2 {
    public final ChatMessage4 $message;
    // Boxed Result handed in through create; invokeSuspend unboxes it to decide whether to show
    // the failure toast.
    public Object result;
    public final AIGeneratingAssem this$0;

    public CancelGeneratingCoroutine(AIGeneratingAssem aIGeneratingAssem, ChatMessage4 chatMessage4, CoroutineContinuation<? super CancelGeneratingCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.this$0 = aIGeneratingAssem;
        this.$message = chatMessage4;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        CancelGeneratingCoroutine cancelGeneratingCoroutine = new CancelGeneratingCoroutine(this.this$0, this.$message, (CoroutineContinuation) continuation);
        // Keeps the incoming Result for invokeSuspend, whose cast and unbox of this field would
        // fail if it were left null.
        cancelGeneratingCoroutine.result = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) cancelGeneratingCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object value = ((Result2) obj).unbox_impl();
        CoroutineContinuation continuation = (CoroutineContinuation) obj2;
        return ((CancelGeneratingCoroutine) create(Result2.box_impl(value), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGeneratingAssem@7ad9.onBindItem$1$1$1");
        // The suspension marker is fetched but never returned, because this body completes without
        // suspending.
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown here, before any event is reported.
        ResultUtils.throwOnFailure(obj);
        Object obj2 = ((Result2) this.result).unbox_impl();
        VisualPoetEventReporter visualPoetEventReporter = VisualPoetEventReporter.instance;
        ChatSession5 chatSession5 = (ChatSession5) this.this$0.sessionState.getValue();
        AIChatGenNode aIChatGenNode = AIChatNodeFactory.nodeFromMessage(this.$message);
        long createdAt = this.$message.getCreatedAt();
        visualPoetEventReporter.getClass();
        VisualPoetEventReporter.reportGenerateCancel(createdAt, aIChatGenNode, chatSession5, "cancel");
        // The cancel event above is reported in every case, but only a failed Result adds the
        // toast.
        if (Result2.isFailure_impl(obj2)) {
            ToastBuilder6 toastBuilder6 = new ToastBuilder6((View) this.this$0.rootView.getValue());
            toastBuilder6.setText(com.ss.android.ugc.tiktok.lite.R.string.toc);
            toastBuilder6.show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIGeneratingAssem@7ad9.onBindItem$1$1$1");
        return unit;
    }
}
