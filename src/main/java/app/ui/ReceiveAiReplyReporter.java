/*
 * Coroutine body that reports a ttsocial_aiasst_receive_message event, but only for messages that
 * BotReplyChecks counts as bot messages. It builds eleven parameter pairs from the extras map and
 * the message itself. One pair records whether the message's markdown text matches
 * IMMarkdownAnalysis.SOURCE_PATTERN. The pairs go to AutoReplyTracker.reportEvent, and the body
 * finishes without any suspension point.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.MarkdownMessageTemplate;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.ai.impl.analysis.IMSmartReplyAnalysis$tryReportReceiveAIReplyMessage$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class ReceiveAiReplyReporter extends SuspendLambda implements Function2 {
    public final Message2 $message;
    public final Map<String, String> $extras;

    // Captures the message and extras so that create can build a fresh instance for each run.
    public ReceiveAiReplyReporter(Message2 message, Map<String, String> map, Continuation<? super ReceiveAiReplyReporter> continuation) {
        super(2, (Continuation) continuation);
        this.$message = message;
        this.$extras = map;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ReceiveAiReplyReporter reporter = new ReceiveAiReplyReporter(this.$message, this.$extras, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) reporter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create and runs it at once with Unit as the
        // resume value.
        return ((ReceiveAiReplyReporter) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMSmartReplyAnalysis@3a3f.tryReportReceiveAIReplyMessage$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the value passed in is a failure result.
        ResultUtils.throwOnFailure(obj);
        if (!BotReplyChecks.isBotMessage(this.$message)) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("IMSmartReplyAnalysis@3a3f.tryReportReceiveAIReplyMessage$1");
            return unit;
        }
        Pair[] pairs = new Pair[11];
        // An extras map lacking a key yields a pair with a null value rather than skipping it.
        pairs[0] = new Pair<>("enter_from", this.$extras.get("enter_from"));
        pairs[1] = new Pair<>("chat_type", this.$extras.get("chat_type"));
        pairs[2] = new Pair<>("relation_tag", this.$extras.get("relation_tag"));
        pairs[3] = new Pair<>("conversation_id", this.$extras.get("conversation_id"));
        pairs[4] = new Pair<>("from_user_id", this.$extras.get("from_user_id"));
        pairs[5] = new Pair<>("message_id", this.$message.getUuid());
        // The creation time is sent as decimal text.
        pairs[6] = new Pair<>("message_create_time", String.valueOf(this.$message.getCreatedAt()));
        ResultCompanion resultCompanion = ResultCompanionHolder.INSTANCE;
        Message2 msg = this.$message;
        IMMarkdownAnalysis.INSTANCE.getClass();
        Object raw;
        // Parsing is wrapped, so a thrown error, including a cast failure when the template is not
        // markdown, becomes a failure value. A failure or a missing template leaves str null
        // instead of ending the report.
        try {
            MarkdownMessageTemplate markdownMessageTemplate = (MarkdownMessageTemplate) MessageExtKt.parseToTemplate(msg);
            raw = markdownMessageTemplate != null ? markdownMessageTemplate.raw : null;
            Result2.constructor_impl(raw);
        } catch (Throwable th) {
            raw = new ResultFailure(th);
            Result2.constructor_impl(raw);
        }
        String str = (String) (Result2.isFailure_impl(raw) ? null : raw);
        // is_source is "1" only when the raw markdown matches SOURCE_PATTERN. It is "0" otherwise,
        // including when there is no text.
        pairs[7] = new Pair<>("is_source", String.valueOf(str != null ? (IMMarkdownAnalysis.SOURCE_PATTERN.containsMatchIn(str) ? 1 : 0) : 0));
        String str2 = this.$extras.get("group_id");
        // group_id falls back to from_group_id when absent; if both are missing the pair holds
        // null.
        if (str2 == null) {
            str2 = this.$extras.get("from_group_id");
        }
        pairs[8] = new Pair<>("group_id", str2);
        pairs[9] = new Pair<>("content_type", this.$extras.get("content_type"));
        pairs[10] = new Pair<>("message_type_v2", this.$extras.get("message_type_v2"));
        Map mutableMapOf = MapUtilsKt.mutableMapOf(pairs);
        AutoReplyTracker.INSTANCE.getClass();
        AutoReplyTracker.reportEvent("ttsocial_aiasst_receive_message", mutableMapOf);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@3a3f.tryReportReceiveAIReplyMessage$1");
        return unit2;
    }
}
