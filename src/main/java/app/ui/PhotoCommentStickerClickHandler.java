/*
 * Handles a tap on a sticker in the photo comment recommendation slot. It logs an analytics event
 * and, for a normal tap, sends the sticker into the current conversation as a reply. Both steps
 * read the slot's comment view model, and each is skipped when the model holds no value. The send
 * hands the sticker message service a PhotoCommentStickerBannerListener that carries the tapped
 * view's rect, so the rect can be reported once the message succeeds. Long presses do nothing
 * beyond the analytics step.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.im.core.proto.ReferenceInfo;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMSuggestedStickersAnalytics;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatRoomEventTrackingStore;
import com.ss.android.ugc.aweme.im.send.service.IMSendMessageService;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.impl.photocommentsticker.PhotoCommentStickerRecommendationMessageReusedUISlotAssem;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okio.ByteString;

public final class PhotoCommentStickerClickHandler implements StickerClickCallback {
    public final PhotoCommentStickerRecommendationMessageReusedUISlotAssem assem;

    public PhotoCommentStickerClickHandler(PhotoCommentStickerRecommendationMessageReusedUISlotAssem photoCommentStickerRecommendationMessageReusedUISlotAssem) {
        this.assem = photoCommentStickerRecommendationMessageReusedUISlotAssem;
    }

    @Override
    public final void onStickerClick(StickerItem stickerItem, View view, int position, StickerTriggerType triggerType) {
        ChatRoomCompatAbility chatRoomCompatAbility;
        ClickEventInfo clickEventInfo;
        // The hierarchy data is read here for analytics and read again at send time, so each step
        // uses whatever value the view model holds at that moment.
        ChatCommonHierarchyData hierarchyData = (ChatCommonHierarchyData) this.assem.commentViewModel.getValue();
        ReferenceInfo referenceInfoBuildReferenceInfo = null;
        if (hierarchyData != null) {
            PhotoCommentStickerRecommendationMessageReusedUISlotAssem photoCommentStickerRecommendationMessageReusedUISlotAssem = this.assem;
            IMSuggestedStickersAnalytics iMSuggestedStickersAnalytics = IMSuggestedStickersAnalytics.instance;
            String conversationId = hierarchyData.sessionInfo.getConversationId();
            SessionInfo sessionInfo = hierarchyData.sessionInfo;
            String singleChatFromUserId = null;
            // Only a ChatInfo session supplies a single-chat sender id; any other session reports
            // null.
            if (sessionInfo instanceof ChatInfo && sessionInfo != null) {
                singleChatFromUserId = sessionInfo.getSingleChatFromUserId();
            }
            // Any session that is not a ChatInfo is reported as a group chat.
            ChatType chatType = hierarchyData.sessionInfo instanceof ChatInfo ? ChatType.SINGLE : ChatType.GROUP;
            String value = StickerEnterMethod.VIDEO_PLAYER_RETURN_TO_CHAT.getValue();
            // size is the number of stickers the slot offers, taken from its resolved item params.
            int size = ((PhotoCommentStickerRecommendationMessageData) ItemParamsProvider.resolveParams(photoCommentStickerRecommendationMessageReusedUISlotAssem)).stickerList.size();
            StickerCategoryMapper companion = StickerCategory.Companion;
            StickerBase stickerBase = stickerItem.getStickerBase();
            Integer stickerType = stickerBase != null ? stickerBase.getStickerType() : null;
            companion.getClass();
            // A null type, or one that matches no known type, falls back to
            // StickerCategory.STICKER.
            StickerCategory stickerCategory = StickerCategoryMapper.getIMDebugTypingRecServer(stickerType);
            StickerBase idStickerBase = stickerItem.getStickerBase();
            Long stickerId;
            String stickerIdText;
            // A missing base or id is reported as a null id string instead of failing the event.
            if (idStickerBase != null && (stickerId = idStickerBase.getId()) != null) {
                stickerIdText = stickerId.toString();
            } else {
                stickerIdText = null;
            }
            // comment_sticker is passed as the only tag on the event.
            SuggestedStickersAnalyticsKt.reportSuggestedStickersDefault(conversationId, singleChatFromUserId, chatType, value, size, new SendStickerMessage(stickerCategory, stickerIdText), Collections.singleton("comment_sticker"), false, 384);
        }
        // Only NORMAL sends. LONG_PRESS returns at once, and a value that matches neither case
        // reaches the throw at the end.
        switch (triggerType) {
            case NORMAL:
                PhotoCommentStickerRecommendationMessageReusedUISlotAssem abilityAssem = this.assem;
                chatRoomCompatAbility = abilityAssem.chatRoomAbility;
                // Lazy double-checked lookup: the ability is found under the slot's lock and
                // cached in chatRoomAbility, so later taps reuse it instead of searching again.
                if (chatRoomCompatAbility == null) {
                    synchronized (abilityAssem) {
                        chatRoomCompatAbility = abilityAssem.chatRoomAbility;
                        if (chatRoomCompatAbility == null) {
                            chatRoomCompatAbility = abilityAssem.findChatRoomAbility();
                            abilityAssem.chatRoomAbility = chatRoomCompatAbility;
                        }
                    }
                }
                // The latest click event supplies the message being replied to. With no event,
                // chatMessage stays null and the sticker is sent without a reference.
                clickEventInfo = (ClickEventInfo) chatRoomCompatAbility.getLatestClickEvent().getValue();
                ChatMessage chatMessage = clickEventInfo != null ? clickEventInfo.message : null;
                // The pending sticker is cleared even when there is no hierarchy data and the send
                // below is skipped.
                this.assem.getChatRoomAbility().setPendingSticker(null);
                ChatCommonHierarchyData sendData = (ChatCommonHierarchyData) this.assem.commentViewModel.getValue();
                if (sendData != null) {
                    PhotoCommentStickerRecommendationMessageReusedUISlotAssem sendAssem = this.assem;
                    EnterChatParams enterChatParams = sendData.enterChatParams;
                    String previousPage = enterChatParams != null ? enterChatParams.getPreviousPage() : null;
                    // A missing previous page becomes an empty string, so encodePreviousPage is
                    // never given null.
                    if (previousPage == null) {
                        previousPage = "";
                    }
                    // Taken at tap time and stored in the listener, which reports it only after
                    // the send succeeds.
                    Rect viewRect = ViewPositionUtils.getViewRect(view);
                    StickerTemplateService imStickerMessageService = IMStickerApi.INSTANCE.getStickerService().getImStickerMessageService();
                    String targetConversationId = sendData.sessionInfo.getConversationId();
                    StickerEnterMethod stickerEnterMethod = StickerEnterMethod.STICKER_REPLY_SUGGESTION_PANEL;
                    ParamsBuilder paramsBuilder = new ParamsBuilder();
                    // The session's tracking params go in first, and the two fixed keys are added
                    // after them.
                    paramsBuilder.putAll(ChatRoomEventTrackingStore.instance.getTrackingParams(sendData.sessionInfo.getUuid()));
                    paramsBuilder.put("enter_from", "chat");
                    paramsBuilder.put("enter_method", stickerEnterMethod.getValue());
                    Map mapBuild = paramsBuilder.build();
                    IMSendMessageService pluggableSpiForReal = PluggableExtentionKt.pluggableSpiForReal(IMSendMessageService.class);
                    // When no IMSendMessageService implementation is available, the encoded page
                    // is null and the send goes ahead without it.
                    ByteString byteStringEncodePreviousPage = pluggableSpiForReal != null ? pluggableSpiForReal.encodePreviousPage(previousPage) : null;
                    PhotoCommentStickerBannerListener photoCommentStickerBannerListener = new PhotoCommentStickerBannerListener(sendAssem, viewRect);
                    if (chatMessage != null) {
                        referenceInfoBuildReferenceInfo = ReferenceInfoFactory.buildReferenceInfo(chatMessage);
                    }
                    ReferenceInfo referenceInfo = referenceInfoBuildReferenceInfo;
                    StickerParamExtra stickerParamExtra = new StickerParamExtra(null);
                    CopyOnWriteArrayList<MessageSendCallback> copyOnWriteArrayList = MessageListenerRegistry.listeners;
                    ImSettings imSettings = ImSettingsProvider.buildImSettings();
                    MessageSendEnvironment.instance.prepare();
                    // The enter method here is STICKER_REPLY_SUGGESTION_PANEL, while the analytics
                    // above used VIDEO_PLAYER_RETURN_TO_CHAT.
                    imStickerMessageService.handleStickerSend(AppContextProvider.getContext(), imSettings, photoCommentStickerBannerListener, referenceInfo, stickerEnterMethod, stickerItem, stickerParamExtra, null, null, targetConversationId, null, mapBuild, byteStringEncodePreviousPage, false);
                    return;
                }
                return;
            case LONG_PRESS:
                return;
        }
        throw new NoWhenBranchException();
    }
}
