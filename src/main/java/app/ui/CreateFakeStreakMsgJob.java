/*
 * Coroutine body that turns the streak service's inline message infos for the model's conversation
 * into fake inline messages, then merges them into the model's fakeMessages map. It first builds
 * an ordered map from each info key to a new message or to null. It then walks that map: new keys
 * are stored and reported as inserted, and changed ones replace the stored message and are
 * reported as sent. create and invoke each build a new job bound to the same model, and invoke
 * runs it at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeInlineMessageContent;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessage;
import com.ss.android.ugc.aweme.im.streak.api.IStreakService;
import com.ss.android.ugc.aweme.im.streak.api.StreakInlineMsgInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

import coroutines.ContinuationBase;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.im.sdk.chat.data.datasource.StreakInlineMsgModel$createFakeMsg$1",
        f = "StreakInlineMsgModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CreateFakeStreakMsgJob extends SuspendLambda implements Function2 {
    // The model whose conversationId, fakeMessages map and listener the body reads and updates.
    public final StreakInlineMsgModel this$0;

    public CreateFakeStreakMsgJob(StreakInlineMsgModel streakInlineMsgModel, Continuation<? super CreateFakeStreakMsgJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = streakInlineMsgModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CreateFakeStreakMsgJob(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs a fresh copy with Unit as input and returns Unit once the body has finished.
        return ((ContinuationBase) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreakInlineMsgModel@79c4.createFakeMsg$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // A null map leaves the working map empty, so nothing in fakeMessages changes.
        Map<Integer, StreakInlineMsgInfo> inlineMsgInfos = StreakServiceHolder.getStreakService().getInlineMsgInfos(this.this$0.conversationId);
        // LinkedHashMap keeps the service's iteration order, so listeners are notified in that
        // order.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        if (inlineMsgInfos != null) {
            StreakInlineMsgModel streakInlineMsgModel = this.this$0;
            for (Map.Entry entry : inlineMsgInfos.entrySet()) {
                StreakInlineMsgInfo streakInlineMsgInfo = (StreakInlineMsgInfo) entry.getValue();
                if (streakInlineMsgInfo == null) {
                    linkedHashMap.put(entry.getKey(), null);
                } else {
                    // Key 1 maps to null when an IStreakService from pluggableSpiForReal reports
                    // an existing message for the conversation. With no such service, or no
                    // existing message, it falls through and is built like any other key.
                    if (((Number) entry.getKey()).intValue() == 1) {
                        IStreakService pluggableSpiForReal = PluggableExtentionKt.pluggableSpiForReal(IStreakService.class);
                        if (!(pluggableSpiForReal == null || pluggableSpiForReal.getExistingMsg(streakInlineMsgModel.conversationId) == null)) {
                            linkedHashMap.put(entry.getKey(), null);
                            continue;
                        }
                    }
                    long j = streakInlineMsgInfo.sortOrder;
                    // z is true for group chats and picks the group variant of the text for keys 1
                    // and 2.
                    boolean z = ChatInfoUtils.getConversationType(streakInlineMsgModel.conversationId) == ChatTypeConstants.groupChatType;
                    int intValue = ((Number) entry.getKey()).intValue();
                    String string;
                    // Text by key: key 1 formats gtz (group) or h8n with the icon placeholder as
                    // argument. Key 2 uses plural fc (group) or fu, chosen by streakCount, with
                    // the placeholder and the count. Any other key uses h8n with no arguments.
                    if (intValue != 1) {
                        if (intValue != 2) {
                            string = AppContextHolder.context.getApplicationContext().getString(R.string.h8n);
                        } else {
                            int streakCount = StreakServiceHolder.getStreakService().getStreakCount(streakInlineMsgModel.conversationId, false);
                            string = AppContextHolder.context.getApplicationContext().getResources().getQuantityString(z ? R.plurals.fc : R.plurals.fu, streakCount, "{s_fireIcon}", Boxing.boxInt(streakCount));
                        }
                    } else {
                        string = AppContextHolder.context.getApplicationContext().getString(z ? R.string.gtz : R.string.h8n, "{s_fireIcon}");
                    }
                    // The bound check index + 12 < length keeps charAt inside the string. For
                    // example, a 12-character text equal to the placeholder skips the removal.
                    int indexOf$default = a0.LJJIL(string, "{s_fireIcon}", 0, false, 6);
                    // drop one space directly after the 12-character fire icon placeholder
                    if (indexOf$default >= 0 && indexOf$default + 12 < string.length() && string.charAt(indexOf$default + 12) == ' ') {
                        // For a placeholder found at index 3, i is 15, and the range 15 to 16
                        // spans exactly the one space.
                        int i = indexOf$default + 12;
                        string = a0.LJJJJLI(i, i + 1, string).toString();
                    }
                    // The info's sortOrder becomes both the content's first value and the message
                    // orderIndex.
                    FakeInlineMessageContent fakeInlineMessageContent = new FakeInlineMessageContent(j, 26, "{s_fireIcon}", string, "");
                    FakeMessage.Builder builder = new FakeMessage.Builder();
                    builder.setFakeContent(fakeInlineMessageContent);
                    builder.msgType(4013);
                    builder.orderIndex(j);
                    ImMessage build = builder.build();
                    build.setConversationId(streakInlineMsgModel.conversationId);
                    // Tags the message with its key as a decimal string; for example, key 2
                    // becomes "2".
                    build.getLocalExt().put("streak_inline_type", String.valueOf(((Number) entry.getKey()).intValue()));
                    linkedHashMap.put(entry.getKey(), build);
                }
            }
        }
        StreakInlineMsgModel streakInlineMsgModel2 = this.this$0;
        Iterator it2 = linkedHashMap.entrySet().iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Map.Entry entry2 = (Map.Entry) it2.next();
            FakeMessage fakeMessage = (FakeMessage) entry2.getValue();
            // Only built messages take part, so a null value never removes or clears an entry in
            // fakeMessages.
            if (fakeMessage != null) {
                FakeMessage fakeMessage2 = streakInlineMsgModel2.fakeMessages.get(entry2.getKey());
                // The first message for a key is stored and reported through onMessageInserted.
                // Later ones replace it only when needUpdate says they differ from the stored
                // message; otherwise the stored one is kept and nothing is reported.
                if (fakeMessage2 == null) {
                    ((ConcurrentHashMap) streakInlineMsgModel2.fakeMessages).put(entry2.getKey(), fakeMessage);
                    ChatObserver listener = streakInlineMsgModel2.listener;
                    if (listener != null) {
                        int status = MessageStatusCodes.DEFAULT_STATUS;
                        listener.onMessageInserted((ImMessage) entry2.getValue(), status);
                    }
                } else if (fakeMessage.needUpdate(fakeMessage2)) {
                    ((ConcurrentHashMap) streakInlineMsgModel2.fakeMessages).put(entry2.getKey(), fakeMessage);
                    ChatObserver listener2 = streakInlineMsgModel2.listener;
                    if (listener2 != null) {
                        Conversation conversation = new Conversation("streak inline message");
                        // An update is reported as a one-item send on a Conversation labelled
                        // "streak inline message", with null extra and status -1.
                        listener2.onMessagesSent(conversation, ImListUtils.listOf(new FakeMessage[]{fakeMessage}), null, -1);
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakInlineMsgModel@79c4.createFakeMsg$1");
        return unit;
    }
}
