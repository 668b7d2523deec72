/*
 * Gathers the inputs for an ActionBarMetaData and assembles it. The chainable setters forward
 * message, user, conversation and chat type to the ActionBarMetaDataBuilderApi held in
 * metaDataSource, and setConversationAndLastSelf also works out the seconds since the user's own
 * last message. Callers set the public flag fields directly. buildMetaData builds the
 * LightInteractionMetaData from the source and merges it with those flags, with statuses decoded
 * from the conversation's bizExt bytes, and with sticker, group, mention, streak pet, duo avatar,
 * social info and theater service lookups. Setters and flags must be applied before buildMetaData,
 * which reads them only at that moment.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.actionbar.serviceimpl.ActionBarMetaData;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.strategybridge.LightInteractionMetaData;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.api.service.IIMSocialAvatarService;
import com.ss.android.ugc.aweme.im.streak.api.IStreakService;
import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetService;
import com.ss.android.ugc.aweme.theater.service.IAITheaterFeatureService;

import java.util.Map;

import okio.ByteString;

public final class ActionBarMetaDataBuilder {
    /**
     * Receives every setter call and produces the LightInteractionMetaData whose fields
     * buildMetaData copies.
     */
    public final ActionBarMetaDataBuilderApi metaDataSource;
    /**
     * Stays null unless setConversationAndLastSelf runs; it then holds seconds or -1, and
     * buildMetaData passes it on as is.
     */
    public Long lastSelfMsgSendTime;
    /**
     * This flag, the ones below it and iconMode are written by callers and copied unchanged into
     * the result, so any left unset arrive as false or 0; effectState counts as true only when
     * non-null and holding an EffectHolder.
     */
    public boolean isSayHiEnabled;
    public boolean isInChatEnabled;
    public boolean isAvatarEnabled;
    public int iconMode;
    public boolean isStreakEnabled;
    public boolean isCameraEnabled;
    public boolean isAiGroupshotEnabled;
    public boolean isTheaterEnabled;
    public ValueState<? extends EffectState2> effectState;
    public boolean isPhotoSwapActive;
    public boolean isDuoAvatarEnabled;
    public boolean isStreakPetEnabled;
    public boolean isLightInteractEnabled;


    public ActionBarMetaDataBuilder(ActionBarMetaDataBuilderApi metaDataSource) {
        this.metaDataSource = metaDataSource;
        this.lastSelfMsgSendTime = null;
    }

    /**
     * The value returned by the source setter is discarded, and this builder is returned so that
     * calls can chain.
     */
    public ActionBarMetaDataBuilder setMessage(ChatMessage4 chatMessage) {
        this.metaDataSource.setMessage(chatMessage);
        return this;
    }

    public ActionBarMetaDataBuilder setUser(IMUser user) {
        this.metaDataSource.setUser(user);
        return this;
    }

    /**
     * The conversation must be non-null, because getLocalExt is called on it without a check.
     */
    public ActionBarMetaDataBuilder setConversationAndLastSelf(Conversation3 conversation) {
        this.metaDataSource.setConversation(conversation);
        // Seconds since the last message sent by the current user, or -1 when unknown.
        Long lastSendTime = null;
        Map<String, String> local = conversation.getLocalExt();
        if (local != null) {
            String selfSendTime = local.get("LAST_SELF_MSG_SNEND_TIME");
            if (selfSendTime != null) {
                // A value that fails to parse leaves lastSendTime null, so the result falls back
                // to -1, the same as a missing map or key.
                Long selfLastSendTime = LongParser.parseLongOrNull(selfSendTime);
                if (selfLastSendTime != null) {
                    long differ = 1000L;
                    // Both times are treated as milliseconds and cut to whole seconds before
                    // subtracting. For example, now 10,500 ms and stored 4,900 ms give 10 - 4 = 6,
                    // although the real gap is 5.6 s. A stored time ahead of the clock gives a
                    // negative value.
                    lastSendTime = System.currentTimeMillis() / differ - selfLastSendTime / differ;
                }
            }
        }
        if (lastSendTime == null) {
            lastSendTime = -1L;
        }
        this.lastSelfMsgSendTime = lastSendTime;
        return this;
    }

    public ActionBarMetaDataBuilder useChatType() {
        this.metaDataSource.setChatType("chat");
        return this;
    }

    /**
     * metaDataSource.build() is called first, and every metaData field comes from that snapshot.
     * The other values are fetched from services during this call, so two calls can return
     * different results.
     */
    public ActionBarMetaData buildMetaData() {
        LightInteractionMetaData metaData = this.metaDataSource.build();
        Long lastSelfMsgSendTime = this.lastSelfMsgSendTime;
        IIMSocialAvatarService imSocialAvatarService =
                IMStickerApi.instance.getSocialApi().getImSocialAvatarService();
        GroupInfoHelper groupInfoService = ImServiceProvider.getGroupInfoHelper();
        MentionRepository mentionService = ImServiceProvider.getMentionRepository();
        ConversationManager imConversationStore = ConversationManager.Companion.getStore(ImBizType.TIKTOK_SOCIAL_IM);
        IStreakService.Companion.getService();
        IStreakPetService streakPetService = IStreakPetService.Companion.getService();
        ActionBarDataService imAvatarDuoService = IMStickerApi.instance.getSocialApi().getImAvatarDuoService();
        // Null when the store has no conversation for the id; bizExt then stays null and the
        // mention lookup gets a null id.
        Conversation3 conversation = ConversationManager.Companion.getStore(ImBizType.TIKTOK_SOCIAL_IM)
                .getConversation(metaData.conversationId);
        // String form of the long setting looked up for the conversation id, used only in the
        // theater editor isSupported check.
        String singleChatId = String.valueOf(ImSettingsHelper.getSettingLong(metaData.conversationId));
        ByteString bizExtByteString = conversation != null ? conversation.getBizExt() : null;
        BizExtMessage bizExt = null;
        if (bizExtByteString != null) {
            // Any decode failure is swallowed and handled like absent bytes, so the camera, photo
            // swap and AI group shot statuses below fall back to 0.
            try {
                bizExt = BizExtMessage.ADAPTER.decode(bizExtByteString);
            } catch (Exception e) {
                bizExt = null;
            }

        }
        // These locals are assigned and tested inline in the arguments below; theaterService is
        // fetched anew for each of the two theater checks.
        ValueState<Boolean> duoAvatarState;
        IAITheaterFeatureService theaterService;
        TheaterCreationConfig creationConfig;
        TheaterEditorService editorService;
        // Arguments are positional and must stay in the ActionBarMetaData constructor's order.
        // Group dissolution is checked only when conversationType is 2 and a GroupInfoHelper
        // exists, and is otherwise false. The streak pet and duo avatar flow checks give false for
        // a null conversation id, and the duo flag is also false for a null flow. Each theater
        // flag is false when the feature service, or its config or editor, is null. The mention
        // count is 0 without a MentionRepository. The social avatar flag is true only when the
        // current state value is a StickerBundle.
        return new ActionBarMetaData(
                metaData.enteredChat,
                metaData.followStatus,
                metaData.fromPath,
                metaData.unreadCount,
                metaData.isRecommend,
                metaData.onlineStatus,
                metaData.followerStatus,
                metaData.isBlock,
                metaData.isBlocked,
                metaData.isMute,
                metaData.isStranger,
                metaData.conversationType,
                metaData.latestMessageType,
                metaData.latestMessageSendFromMe,
                metaData.latestMessageLightInteractionName,
                metaData.lastShowMsgAsrc,
                metaData.firstShowSayHiTimeMs,
                metaData.uid,
                metaData.conversationId,
                metaData.imBulletinBoardType,
                metaData.hasStreakReminderInlineMsg,
                metaData.alveVexType,
                metaData.affinityScoreRanking,
                metaData.currentLocaleTimeSecond,
                metaData.currentServerTimeSecond,
                metaData.defaultTimeZoneId,
                metaData.peerUserCanMessaged,
                metaData.lightInteractionExitBean,
                metaData.peerUserHaveBirthday,
                metaData.currentUserDMPermission,
                IMStickerApi.instance.getSocialApi().getImSocialAvatarService().getSocialAvatarState(null, false).getValue() instanceof StickerBundle,
                imSocialAvatarService.getSocialAvatarIds(null),
                lastSelfMsgSendTime,
                (metaData.conversationType != null && metaData.conversationType == 2) && groupInfoService != null
                        ? groupInfoService.isDissolved(imConversationStore.getConversation(metaData.conversationId)) : false,
                PhotoSwapFeature.isPhotoSwapEnabled(),
                bizExt != null && bizExt.camera_status != null ? bizExt.camera_status.getValue() : 0,
                bizExt != null && bizExt.photoswap_status != null ? bizExt.photoswap_status.getValue() : 0,
                isCameraEnabled,
                metaData.conversationId != null && streakPetService.isPetReady(metaData.conversationId),
                isInChatEnabled,
                isAvatarEnabled,
                effectState != null && effectState.getValue() instanceof EffectHolder,
                iconMode,
                isSayHiEnabled,
                isStreakEnabled,
                bizExt != null && bizExt.ai_groupshot_status != null ? bizExt.ai_groupshot_status.getValue() : 0,
                isPhotoSwapActive,
                isDuoAvatarEnabled,
                imAvatarDuoService.getFeatureStatus(metaData.conversationId).getValue(),
                metaData.conversationId != null
                        && (duoAvatarState = imAvatarDuoService.getBooleanFlow(metaData.conversationId)) != null
                        && duoAvatarState.getValue(),
                ImServiceProvider.getPersonalSocialInfoService().isConfigEnabled(metaData.conversationId),
                ImServiceProvider.getPersonalSocialInfoService().getConfigValue(metaData.conversationId),
                IntSettingHolderB.isIntSettingPositive(),
                RecommendGate.isPositive(),
                isAiGroupshotEnabled,
                mentionService != null ? mentionService.getMentionCount(conversation != null ? conversation.getConversationId() : null) : 0,
                isTheaterEnabled,
                (theaterService = IAITheaterFeatureService.featureProvider.getFeatureService()) != null
                        && (creationConfig = theaterService.getCreationConfig()) != null
                        && creationConfig.isEnabled(),
                (theaterService = IAITheaterFeatureService.featureProvider.getFeatureService()) != null
                        && (editorService = theaterService.getEditorService()) != null
                        && editorService.isSupported(singleChatId),
                isStreakPetEnabled,
                isLightInteractEnabled
        );
    }
}
