/*
 * Builds the layered message model for one conversation from SessionParams, as a Function1 bound
 * to ConversationManagerHolder.create. The base model comes from memory in offline debug,
 * otherwise from the social session factory. Around it go ListenerForwardingRepository, optional
 * stranger-intro and type-filter layers, an optional plugin fake-message wrapper, and one or two
 * FakeMessageInsertModel layers. Optional preview and social avatar sources follow, then
 * ConversationContext and StackingMessageAbility on the outside. The preload, preview and cursor
 * flags choose the layers and whether a refresh starts.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMessageModelFactory;
import com.ss.android.ugc.aweme.im.saas.host.api.debug.IMSaasHostOfflineDebugService;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

import kotlin.jvm.functions.Function1;

public final class MessageModelCreator extends FunctionReferenceBase implements Function1 {
    public MessageModelCreator(ConversationManagerHolder conversationManagerHolder) {
        super(1, conversationManagerHolder, ConversationManagerHolder.class, "create", "create$im_message_model_release(Lcom/ss/android/ugc/aweme/im/sdk/chat/controller/utils/ext/CreateMessageModelData;)Lcom/bytedance/ies/im/core/api/client/MessageModel;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SessionParams sessionParams = (SessionParams) obj;
        String conversationId = sessionParams.conversationId;
        IMSaasHostOfflineDebugService debugService = OfflineDebugServiceProvider.get();
        // A missing debug service counts as offline debug being off.
        boolean isOfflineDebug = debugService != null && debugService.isOfflineDebugEnabled();
        Conversation3 conversation3;
        MessageAbility memoryMessageAbility;
        // In offline debug mode an already loaded conversation is served from memory.
        if (isOfflineDebug && (conversation3 = ConversationIdUtil.getSession(conversationId).getConversation()) != null) {
            memoryMessageAbility = new MemoryMessageAbility(conversation3);
        } else {
            // The third argument is true only when a cursor was supplied.
            memoryMessageAbility = SocialImSessionFactory.createSocialImSession(MessageAbility.DEFAULT_FACTORY, sessionParams.conversationId, sessionParams.cursor != null);
        }
        MessageAbility messageAbility2 = new ListenerForwardingRepository(memoryMessageAbility);
        // Preview sessions skip both the stranger intro and the type filter; the intro is also
        // skipped when skipStrangerIntro is set.
        if (!sessionParams.preview && !sessionParams.skipStrangerIntro) {
            messageAbility2 = new StrangerIntroSource(messageAbility2);
        }
        if (!sessionParams.preview) {
            messageAbility2 = new MsgTypeFilterModel(messageAbility2);
        }
        FakeMessageModelFactory fakeMessageModelFactory = PluggableExtentionKt.pluggableSpiForReal(FakeMessageModelFactory.class);
        // A missing factory, or a factory that returns null, leaves the chain unchanged.
        if (fakeMessageModelFactory != null) {
            FakeMessageModelWrapper fakeMessageModelWrapper = fakeMessageModelFactory.create(messageAbility2, sessionParams.sessionInfo);
            if (fakeMessageModelWrapper != null) {
                messageAbility2 = fakeMessageModelWrapper;
            }
        }
        // fakeMessageInsertModel always refers to the outermost insert layer, and that is the
        // layer the preview source wraps.
        FakeMessageInsertModel fakeMessageInsertModel = new FakeMessageInsertModel(messageAbility2, new FakeMessageModelState(sessionParams.conversationId));
        MessageAbility messageAbility3 = fakeMessageInsertModel;
        if (StreakConfig2.get().enableInlineMsg) {
            // With inline messages on, a second insert layer backed by StreakInlineMsgModel sits
            // on the first, so getMessageList merges both sources.
            fakeMessageInsertModel = new FakeMessageInsertModel(messageAbility3, new StreakInlineMsgModel(sessionParams.conversationId, sessionParams.sessionInfo));
            messageAbility3 = fakeMessageInsertModel;
        }
        if (sessionParams.preview) {
            messageAbility3 = new FakeMessageSource(fakeMessageInsertModel, sessionParams.conversationId, sessionParams.sessionInfo);
        }
        // The social avatar source is left out for preloads even when the service enables it.
        MessageAbility localMessageSource = IMStickerApi.instance.getService().getImSocialAvatarService().isSocialAvatarEnabled() && !sessionParams.preload ? new SocialAvatarMessageSource(sessionParams, messageAbility3) : messageAbility3;
        Conversation3 conversation2 = ConversationManager2.getStore(ConversationCategory.TIKTOK_SOCIAL_IM).getConversation(sessionParams.conversationId);
        // The third argument is the conversation's unread count as a string, or "null" when the
        // store has no such conversation.
        ConversationContext conversationContext = new ConversationContext(localMessageSource, sessionParams.preload, String.valueOf(conversation2 != null ? Long.valueOf(conversation2.getUnreadCount()) : null));
        // Page size is set to 20 before any refresh or cursor call.
        conversationContext.setPageSize(20);
        StackingMessageAbility stackingMessageAbility = new StackingMessageAbility(conversationContext);
        // Preloaded models are returned without starting a refresh.
        if (MessageModelPreloadSettings.isEnabled() && sessionParams.preload) {
            return stackingMessageAbility;
        }
        // Both durations start before loading. ConversationContext ends the register one on its
        // first addListener, but only for non-preloaded models.
        DurationPerfMon.INSTANCE.start(new EventParams2("message_model_refresh2first_on_query_msg_event", sessionParams.conversationId), false);
        DurationPerfMon.INSTANCE.start(new EventParams2("message_model_refresh2register", sessionParams.conversationId), false);
        Long cursor = sessionParams.cursor;
        // A supplied cursor replaces the refresh: setCursor runs instead of refresh, never both.
        if (cursor != null) {
            stackingMessageAbility.setCursor(cursor);
            return stackingMessageAbility;
        }
        stackingMessageAbility.refresh();
        return stackingMessageAbility;
    }
}
