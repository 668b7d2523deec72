/*
 * Coroutine body for a retry on a failed message. It reports a vp_generate_retry event with
 * session params, node params and the last failure reason, then sets the regenerate button's start
 * icon to a clockwise arrow. invoke unboxes and reboxes its Result argument and runs a fresh
 * instance made by create. Unlike the cancel coroutine, it does not keep that Result and ignores
 * it when running.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;
import com.ss.android.ugc.tools.chat.message.cell.regeneratecell.RegenerateAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.tools.chat.message.cell.regeneratecell.RegenerateAssem$onBind$2$1$2", f = "RegenerateAssem.kt", l = {}, m = "invokeSuspend")
public final class RegenerateRetryCoroutine extends SuspendLambdaBase implements Function2 {
    public final ChatMessage4 $message;
    public final RegenerateAssem this$0;

    public RegenerateRetryCoroutine(ChatMessage4 chatMessage4, RegenerateAssem regenerateAssem, CoroutineContinuation continuation) {
        super(2, continuation);
        this.this$0 = regenerateAssem;
        this.$message = chatMessage4;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new RegenerateRetryCoroutine(this.$message, this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object unbox_impl = ((Result2) obj).unbox_impl();
        CoroutineContinuation continuation2 = (CoroutineContinuation) obj2;
        return ((RegenerateRetryCoroutine) create(Result2.box_impl(unbox_impl), continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RegenerateAssem@34fe.onBind$2$1$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows a failed resume value before anything is reported.
        ResultUtils.throwOnFailure(obj);
        VisualPoetEventReporter visualPoetEventReporter = VisualPoetEventReporter.instance;
        ChatSession5 chatSession5 = (ChatSession5) this.this$0.sessionState.getValue();
        AIChatGenNode aIChatGenNode = AIChatNodeFactory.nodeFromMessage(this.$message);
        ChatMessage4 chatMessage4 = this.$message;
        Keva keva = VisualPoetMessageUtils.readTimeRepo;
        // The reason comes first from the parsed error state's message, then from the error info's
        // reason, and falls back to an empty string, so last_fail_reason is never null.
        ErrorMessageContent errorContent = VisualPoetStatusParser.parseErrorState(chatMessage4);
        String str2;
        // Because str2 is assigned inside the condition, an error state whose message is null also
        // falls through to the error-info lookup.
        if (errorContent == null || (str2 = errorContent.message) == null) {
            ErrorInfoHolder errorInfoHolder = VisualPoetStatusParser.parseErrorInfo(chatMessage4);
            if (errorInfoHolder != null) {
                str2 = errorInfoHolder.reason;
                if (str2 == null) {
                    str2 = "";
                }
            } else {
                str2 = "";
            }
        }
        visualPoetEventReporter.getClass();
        EventParams7 eventParams7 = new EventParams7();
        // Session and node params are added before the reason, all into the same map that is sent
        // with the event.
        VisualPoetEventReporter.addCommonParams(eventParams7, chatSession5);
        VisualPoetEventReporter.addNodeParams(eventParams7, aIChatGenNode);
        eventParams7.putString("last_fail_reason", str2);
        EventTracker43.trackEventAll("vp_generate_retry", eventParams7.params);
        TuxButton tuxButton = this.this$0.getRegenerateButton();
        // Without a button, the event is still reported and only the icon change is skipped.
        if (tuxButton != null) {
            tuxButton.setButtonStartIcon(com.ss.android.ugc.tiktok.lite.R.raw.icon_arrow_clockwise);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RegenerateAssem@34fe.onBind$2$1$2");
        return unit;
    }
}
