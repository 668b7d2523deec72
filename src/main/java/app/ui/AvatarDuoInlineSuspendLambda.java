/*
 * Coroutine body that builds a fake inline message offering an avatar-duo action, attaches it to a
 * target chat message and records on the owning assem that this happened. It never suspends: it
 * reads the assem's session state, and only for a single-chat session with a known sender and an
 * available context does it build the text, fill a FakeMsgBuilder and hand it to the chat room's
 * fake-message ability. create and invoke make a fresh instance for each call and run its body
 * once.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.ChatRoomFakeMsgOperatorAbility;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgTemplate;
import com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoAssem;

import java.util.Collections;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;
import kotlin.text.u;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoAssem$tryInsertInline$1$2", f = "AvatarDuoAssem.kt", l = {}, m = "invokeSuspend")
public final class AvatarDuoInlineSuspendLambda extends SuspendLambda implements Function2 {
    // The box's element is read when the body runs, so the message used is whatever the box holds
    // at that moment, not at construction.
    public final ValueBox<ChatMessage4> $targetMessage;
    public final AvatarDuoAssem this$0;

    public AvatarDuoInlineSuspendLambda(AvatarDuoAssem avatarDuoAssem, ValueBox<ChatMessage4> valueBox, Continuation<? super AvatarDuoInlineSuspendLambda> continuation) {
        super(2, continuation);
        this.this$0 = avatarDuoAssem;
        this.$targetMessage = valueBox;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AvatarDuoAssem@83b3.tryInsertInline$1$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.checkResult(obj);
        AvatarDuoAssem assem = this.this$0;
        ChatMessage4 targetMessage = this.$targetMessage.element;
        SessionState sessionState = (SessionState) assem.sessionState.getValue();
        // Each failed step in this chain (no session state, not a single-chat session, no sender,
        // no context) skips insertion and just returns Unit, leaving hasInsertedInline unchanged.
        if (sessionState != null) {
            SessionInfo sessionInfo = sessionState.sessionInfo;
            if (sessionInfo != null && sessionInfo instanceof SingleChatSessionInfo) {
                BaseContact fromUser = sessionInfo.getSingleChatFromUser();
                if (fromUser != null) {
                    Context context = assem.getContext_2();
                    if (context != null) {
                        // The ability is resolved from the assem's own scope each time the body
                        // runs.
                        ChatRoomFakeMsgOperatorAbility ability = AbilityRegistry.resolveAbility(AbilityRegistry.getScope(assem),
                                ChatRoomFakeMsgOperatorAbility.class);
                        // The sentence is formatted with the sender's nickname; linkText below is
                        // the substring the template placeholder stands in for.
                        String fullText = context.getString(com.ss.android.ugc.tiktok.lite.R.string.gg_,
                                fromUser.getNickName());
                        String linkText = context.getString(com.ss.android.ugc.tiktok.lite.R.string.gg9);
                        Pair pair;
                        // Puts the template placeholder where the link text appears in the full text
                        if (a0.LJJIIJZLJL(fullText, linkText, false)) {
                            String templatedText = u.LJJII(fullText, linkText, "{{s_createAvatarDuo}}");
                            // First holds the message text carrying the placeholder, second the
                            // text handed to the template.
                            pair = new Pair<>(templatedText, linkText);
                        } else {
                            // When the link text is not found, the whole message becomes the
                            // placeholder and the full text goes to the template instead, so the
                            // entire line carries the action.
                            pair = new Pair<>("{{s_createAvatarDuo}}", fullText);
                        }
                        // Content type 4064 with one template whose key s_createAvatarDuo matches
                        // the name inside the placeholder braces, plus a scene map of
                        // create_sa_duo.
                        FakeInlineMsgContent content = new FakeInlineMsgContent(4064, (String) pair.getFirst(),
                                Collections.singletonList(new FakeInlineMsgTemplate("s_createAvatarDuo",
                                (String) pair.getSecond(), null, 39, MapUtils.mapOf(new Pair<>("scene", "create_sa_duo")))),
                                null, 8, null);
                        // The builder ties the fake message to the session and to the target
                        // message as its reference; type 37 and key avatar_duo_fake_inline
                        // identify it.
                        FakeMsgBuilder fakeMsgBuilder = new FakeMsgBuilder();
                        fakeMsgBuilder.withContext(context);
                        fakeMsgBuilder.putExtension(sessionInfo);
                        fakeMsgBuilder.setType(37);
                        fakeMsgBuilder.msgKey = "avatar_duo_fake_inline";
                        fakeMsgBuilder.extra = content;
                        fakeMsgBuilder.referenceMessage = targetMessage;
                        ability.prepareFakeMessage(fakeMsgBuilder, null);
                        // Only after the ability has taken the builder are the target message's
                        // uuid saved and hasInsertedInline set on the assem.
                        assem.inlineUuidStore.save(targetMessage.getUuid());
                        assem.hasInsertedInline = true;
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        // The trace section closes on every path, since all branches fall through to here.
        TraceLogger.end("AvatarDuoAssem@83b3.tryInsertInline$1$2");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Passes the captured assem and the same box, not a copy, to a fresh instance bound to the
        // new continuation.
        return (Continuation<Unit>) (Continuation) new AvatarDuoInlineSuspendLambda(this.this$0, this.$targetMessage, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates a fresh instance and runs its body at once with Unit as the resumed value.
        return ((AvatarDuoInlineSuspendLambda) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
