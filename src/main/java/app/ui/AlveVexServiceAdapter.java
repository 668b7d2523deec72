/*
 * Puts the AlveVexService contract on top of the app's IM services. Message text comes from a
 * lazily resolved IIMMsgUtilService, conversations come from the ImBizType.TIKTOK_SOCIAL_IM store,
 * and member queries go to the MentionRepository supplied by AiBotServiceProvider. Users and
 * contacts are resolved in two ways: an AI conversation yields the bot's IMUser, built from its
 * bot info, and any other conversation goes to the contact repository. buildPushContent is the
 * suspending form of resolveIMUser and follows the same branch.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.api.IMAIServiceAPI;
import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo;
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;
import com.ss.android.ugc.aweme.im.service.utils.IIMMsgUtilService;

public final class AlveVexServiceAdapter implements AlveVexService {
    /**
     * Resolved on first use. The three text methods cast it to IIMMsgUtilService and call it
     * without a null check.
     */
    public final DeferredValue2 msgUtilLazy = LazyFactory2.create(new MsgUtilServiceProvider());
    /**
     * Cast to MentionRepository; a null value makes buildContentFromTemplate return null.
     */
    public final DeferredValue2 memberRepoLazy = LazyFactory2.create(new AiBotServiceProvider());

    @Override // app.ui.AlveVexService
    public final ContactModel buildContentFromTemplate(QueryScope queryScope, QueryParams queryParams, PushContentCallback pushContentCallback) {
        MentionRepository mentionRepository = (MentionRepository) memberRepoLazy.getValue();
        if (mentionRepository != null) {
            return mentionRepository.queryMembers(queryScope, queryParams, pushContentCallback);
        }
        return null;
    }

    @Override // app.ui.AlveVexService
    public final Object buildPushContent(String str, String str2, PushMessageContentContinuation pushMessageContentContinuation) {
        ResumableContinuation resumableContinuation = new ResumableContinuation(ContinuationHelper.intercept(pushMessageContentContinuation));
        IMAIServiceAPI.instance.getClass();
        // A null id is checked as "", but getSettingLong below still receives the original value.
        if (IMAIServiceHolder.getService().getReplyService().isAiConversation(str == null ? "" : str)) {
            long botId = ConversationIdUtil.getSettingLong(str);
            IMAIBotInfo botInfo = IMAIServiceHolder.getService().getBotRepository().getBotInfo(botId);
            IMUser user = IMAIServiceHolder.getService().getBotRepository().toIMUser(botInfo);
            Result2.constructor_impl(user);
            resumableContinuation.resumeWith(user);
        } else {
            IMContactApi.Companion.getClass();
            ContactServiceHolder.getService().getRepository().fetchUserAsync(new UserContinuationCallback(resumableContinuation), str2, null, "im_push", false);
        }
        Object result = resumableContinuation.getResult();
        if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
            ContinuationUtils.probe(pushMessageContentContinuation);
        }
        return result;
    }

    @Override // app.ui.AlveVexService
    public final Conversation3 getConversation(String str) {
        ConversationStoreFactory factory = ConversationStore2.Companion;
        ImBizType imBizType = ImBizType.TIKTOK_SOCIAL_IM;
        factory.getClass();
        return ConversationStoreFactory.getStore(imBizType).getConversation(str);
    }

    @Override // app.ui.AlveVexService
    public final String getDisplayName(ChatMessage4 message) {
        return ((IIMMsgUtilService) msgUtilLazy.getValue()).getEncourageMufText(message);
    }

    @Override // app.ui.AlveVexService
    public final String getMessageText(ChatMessage4 message) {
        return ((IIMMsgUtilService) msgUtilLazy.getValue()).getMessageText(message);
    }

    @Override // app.ui.AlveVexService
    public final CharSequence getMessagePreview(ChatMessage4 message, String str) {
        return ((IIMMsgUtilService) msgUtilLazy.getValue()).getMessagePreview(message, str);
    }

    @Override // app.ui.AlveVexService
    public final IMUser resolveIMUser(String str, String str2) {
        IMAIServiceAPI.instance.getClass();
        if (IMAIServiceHolder.getService().getReplyService().isAiConversation(str == null ? "" : str)) {
            long settingLong = ConversationIdUtil.getSettingLong(str);
            IMAIBotInfo botInfo = IMAIServiceHolder.getService().getBotRepository().getBotInfo(settingLong);
            return IMAIServiceHolder.getService().getBotRepository().toIMUser(botInfo);
        }
        IMContactApi.Companion.getClass();
        return ContactServiceHolder.getService().getRepository().fetchUser(str2, null, "im_push");
    }

    @Override // app.ui.AlveVexService
    public final IMContact resolveContact(Conversation3 conversation3) {
        String conversationId = conversation3.getConversationId();
        IMAIServiceAPI.instance.getClass();
        if (IMAIServiceHolder.getService().getReplyService().isAiConversation(conversationId)) {
            long settingLong = ConversationIdUtil.getSettingLong(conversationId);
            IMAIBotInfo botInfo = IMAIServiceHolder.getService().getBotRepository().getBotInfo(settingLong);
            return IMAIServiceHolder.getService().getBotRepository().toIMUser(botInfo);
        }
        IIMContactUtilService.Companion.getClass();
        IIMContactUtilService service = ContactUtilServiceHolder.getContactUtilService();
        if (service != null) {
            return service.getIMContact(conversation3);
        }
        return null;
    }
}
