/*
 * Reports that a streak-pet inline message was shown, sending at most one event for each message
 * in each scene. invokeSuspend first records a message key under a lock, in a set kept on
 * StreakEventReporter for each scene, and returns early if that key is already there. For a new
 * key it chooses the event from the message type. The two removed types send
 * streak_pet_abandon_inline_message_show, the two ready types send
 * streak_pet_adopted_inline_message_show, and any other type sends nothing. invoke runs a fresh
 * copy made by create.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.analytics.StreakPetAnalytics$reportInlineMessageShow$1", f = "StreakPetAnalytics.kt", l = {}, m = "invokeSuspend")
public final class InlineMessageShowReport extends SuspendLambda implements Function2 {
    // The scene where the message was shown. Its value builds the dedupe key and is also sent as
    // enter_from.
    public final PetConversationScene source;
    public final String messageId;
    public final String messageType;
    public final String conversationId;

    public InlineMessageShowReport(PetConversationScene petConversationScene, String messageId, String messageType, String conversationId, Continuation<? super InlineMessageShowReport> continuation) {
        super(2, (Continuation) continuation);
        this.source = petConversationScene;
        this.messageId = messageId;
        this.messageType = messageType;
        this.conversationId = conversationId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InlineMessageShowReport(this.source, this.messageId, this.messageType, this.conversationId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((BaseContinuation) (Object) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StreakPetAnalytics@6f57.reportInlineMessageShow$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        StreakEventReporter.INSTANCE.getClass();
        PetConversationScene petConversationScene = this.source;
        // Identifies one message as messageId and messageType joined by an underscore. For
        // example, id 42 with type streak_pet_ready gives 42_streak_pet_ready.
        String shownKey = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(this.messageId).append('_').append(this.messageType));
        // A shared map from scene key to the message keys already reported. Locking on it makes
        // the check and the insert one step, so two concurrent reports of the same message cannot
        // both get past it.
        Map<String, Set<String>> shownKeys = StreakEventReporter.shownKeys;
        // Each message is reported at most once per scene
        synchronized (shownKeys) {
            // The scene key is the scene value with the suffix _1, so a scene value of chat maps
            // to chat_1.
            String sceneKey = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(petConversationScene.getValue()).append("_1"));
            Set<String> set = shownKeys.get(sceneKey);
            // A scene's set is created on its first report. A LinkedHashSet keeps the keys in
            // insertion order.
            if (set == null) {
                set = new LinkedHashSet<>();
                shownKeys.put(sceneKey, set);
            }
            // A duplicate returns before any event is sent. A new key is stored before the type is
            // checked, so it is recorded even when its type sends nothing.
            if (set.contains(shownKey)) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("StreakPetAnalytics@6f57.reportInlineMessageShow$1");
                return unit;
            }
            set.add(shownKey);
        }
        // A string switch throws on null, so messageType must not be null. The group and
        // one-to-one variants of each type share a branch.
        switch (this.messageType) {
            case "streak_group_pet_removed":
            case "streak_pet_removed":
                String abandonConversationId = this.conversationId;
                String value = this.source.getValue();
                EventSender eventSender = StreakServiceLocator.instance.getEventSender();
                StreakEventReporter.INSTANCE.getClass();
                Map mutableMapOf = MapUtilsKt.mutableMapOf(new Pair("enter_from", value));
                // Adds the conversation's fields to a map that already holds enter_from, then
                // sends it.
                StreakDayUtils.putConversationParams(abandonConversationId, mutableMapOf);
                eventSender.sendEvent("streak_pet_abandon_inline_message_show", mutableMapOf);
                Unit unit2 = Unit.INSTANCE;
                TraceLogger.end("StreakPetAnalytics@6f57.reportInlineMessageShow$1");
                return unit2;
            case "streak_pet_ready":
            case "streak_group_pet_ready":
                String adoptedConversationId = this.conversationId;
                String value2 = this.source.getValue();
                EventSender eventSender2 = StreakServiceLocator.instance.getEventSender();
                StreakEventReporter.INSTANCE.getClass();
                Map mutableMapOf2 = MapUtilsKt.mutableMapOf(new Pair("enter_from", value2));
                StreakDayUtils.putConversationParams(adoptedConversationId, mutableMapOf2);
                eventSender2.sendEvent("streak_pet_adopted_inline_message_show", mutableMapOf2);
                Unit unit22 = Unit.INSTANCE;
                TraceLogger.end("StreakPetAnalytics@6f57.reportInlineMessageShow$1");
                return unit22;
        }
        // Reached for any other message type. Nothing is sent, but the key stays recorded, so a
        // later report of the same message in this scene is skipped too.
        Unit unit222 = Unit.INSTANCE;
        TraceLogger.end("StreakPetAnalytics@6f57.reportInlineMessageShow$1");
        return unit222;
    }
}
