/*
 * Handles the dismissal of an aimoji detail sheet. It reads the sheet state the sheet closed with
 * and carries out the matching action: report, close, share, start avatar creation, save, or open
 * the editor. All inputs come from the constructor: the anchor view and host context for UI work,
 * the detail source describing the sticker, the chat session, the social avatar service, the
 * account service, and a box that holds the sheet. Every branch except the editor branch ends by
 * logging a social_avatar event, with the chat type private or group taken from the session. Any
 * other state, or none, does nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.model.DuoAvatarStickerItem;
import com.ss.android.ugc.aweme.im.common.model.IMStickerSetMetaData;
import com.ss.android.ugc.aweme.im.common.model.SocialAvatarStickerItem;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerImage;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.StickerUserInfo;
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.AvatarDuoInfoComponent;
import com.ss.android.ugc.aweme.im.message.template.component.MixStudioComponent;
import com.ss.android.ugc.aweme.im.message.template.component.MixStudioElementTypeComponent;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.input.emoji.analytics.IMEmojiAnalytics;
import com.ss.android.ugc.aweme.im.service.automessage.IShareMessageHelper;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.api.service.IIMSocialAvatarService;
import com.ss.android.ugc.aweme.im.sticker.saas.aimoji.AimojiDetailSheetSource;

import java.util.List;
import java.util.Map;

public final class AimojiSheetDismissListener implements DialogInterface.OnDismissListener {
    /**
     * May be null; the share branch checks it before it reads either current user id.
     */
    public final AccountService accountService;
    public final View anchorView;
    public final AimojiDetailSheetSource detailSource;
    public final Context hostContext;
    public final IIMSocialAvatarService socialAvatarService;
    public final SessionInfo sessionInfo;
    /**
     * The box is read at dismiss time, so the sheet can be placed in it after this listener is
     * built; the editor branch does nothing while it is empty.
     */
    public final ValueBox<TuxSheet> sheetRef;

    public AimojiSheetDismissListener(View view, AimojiDetailSheetSource aimojiDetailSheetSource, SessionInfo sessionInfo, IIMSocialAvatarService socialAvatarService, Context context, AccountService accountService, ValueBox<TuxSheet> valueBox) {
        this.anchorView = view;
        this.detailSource = aimojiDetailSheetSource;
        this.sessionInfo = sessionInfo;
        this.socialAvatarService = socialAvatarService;
        this.hostContext = context;
        this.accountService = accountService;
        this.sheetRef = valueBox;
    }

    // Runs the action picked in the aimoji detail sheet and logs it.
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        String pnsPageId = TuxSheet._pnsPageId;
        // The chosen state picks the branch; each check is an instanceof test against one of the
        // singleton action classes.
        SheetState dismissCallback = SheetHelper.getDismissCallback(dialogInterface);
        // Default chat type; each logging branch changes it to group when the session is not a
        // single chat.
        String chatType = "private";
        if (dismissCallback instanceof ReportAimojiAction) {
            AimojiDetailSheetActions sheetActions = AimojiDetailSheetActions.INSTANCE;
            Activity activity = TuxDialogHelper.findActivity(this.anchorView.getContext());
            AimojiDetailSheetSource reportSource = this.detailSource;
            sheetActions.getClass();
            Long originalSetId = reportSource.originalSetId;
            long aimojiId = reportSource.aimojiId;
            String objectId = String.valueOf(originalSetId);
            String isStickerId;
            // A positive aimoji id reports that single sticker; otherwise the original set is
            // reported. For example, aimojiId 0 with set 17 gives object_id "17" and is_sticker_id
            // "0", while aimojiId 5 gives "5" and "1". A null set id with no aimoji id becomes the
            // text "null".
            if (aimojiId > 0) {
                objectId = String.valueOf(aimojiId);
                isStickerId = "1";
            } else {
                isStickerId = "0";
            }
            // The report is always a sticker report of the static aimoji type, entered from chat
            // by a button, with the source's owner id as owner.
            Uri.Builder reportParams = new Uri.Builder().appendQueryParameter("object_id", objectId).appendQueryParameter("report_type", "sticker").appendQueryParameter("sticker_type", String.valueOf(StickerType.AIMOJI_STICKER_STATIC.getType())).appendQueryParameter("is_sticker_id", isStickerId).appendQueryParameter("owner_id", String.valueOf(reportSource.ownerId)).appendQueryParameter("enter_from", "chat").appendQueryParameter("enter_method", "button");
            ComplianceServiceProvider.getReportService().openReport(activity, reportParams);
            IMEmojiAnalytics.showParams();
            String stickerId = String.valueOf(this.detailSource.aimojiId);
            Map<String, String> logParams = this.detailSource.getLogParams();
            if (!this.sessionInfo.isSingleChat()) {
                chatType = "group";
            }
            // The event carries the aimoji id even when the report itself targeted the set.
            IMEmojiAnalytics.logSocialAvatarEvent(stickerId, "social_avatar", "report", chatType, logParams, 65);
        } else if (dismissCallback instanceof CloseAimojiAction) {
            IMEmojiAnalytics analytics = IMEmojiAnalytics.INSTANCE;
            String stickerId = String.valueOf(this.detailSource.aimojiId);
            Map<String, String> logParams = this.detailSource.getLogParams();
            if (!this.sessionInfo.isSingleChat()) {
                chatType = "group";
            }
            IMEmojiAnalytics.logSocialAvatarEvent(stickerId, "social_avatar", "close", chatType, logParams, 65);
        } else if (dismissCallback instanceof ShareAimojiAction) {
            AimojiDetailSheetSource shareSource = this.detailSource;
            String uri = shareSource.uri;
            List<String> urlList = shareSource.urlList;
            StickerImage stickerImage = new StickerImage(uri, urlList, null, null, null);
            Long aimojiId = this.detailSource.aimojiId;
            Integer stickerType = StickerType.AIMOJI_STICKER_STATIC.getType();
            String typingRecommendationId = this.detailSource.typingRecommendationId;
            // The same StickerImage fills both image slots of the base sticker, and the type is
            // fixed to the static aimoji type.
            StickerBase stickerBase = new StickerBase(aimojiId, stickerImage, stickerImage, stickerType, null, null, typingRecommendationId);
            Long ownerId = this.detailSource.ownerId;
            StickerUserInfo stickerUserInfo = new StickerUserInfo(ownerId, null, null);
            AimojiDetailSheetSource sceneSource = this.detailSource;
            int createScene = sceneSource.createScene;
            Long originalSetId = sceneSource.originalSetId;
            // With no original set id on the source, the code falls back to the set id of the
            // sticker set currently created for this conversation. It stays null when there is no
            // such state or the state has no metadata.
            if (originalSetId == null) {
                StickerSetCreated stickerSetState = this.socialAvatarService.getStickerSetState(null, this.sessionInfo.getConversationId()).currentValue();
                originalSetId = null;
                if (stickerSetState != null) {
                    IMStickerSetMetaData metaData = stickerSetState.metaData;
                    originalSetId = metaData != null ? metaData.getSetId() : null;
                }
            }
            SocialAvatarStickerItem socialAvatarStickerItem = null;
            // Non-duo aimojis get a social avatar item here; the duo case is handled below, and
            // each test calls isDuoAvatar on the same source object.
            if (!sceneSource.isDuoAvatar()) {
                Long itemOwnerId = this.detailSource.ownerId;
                AimojiDetailSheetSource expressionSource = this.detailSource;
                String expression = expressionSource.expression;
                // When the source has no expression, it is taken from the stored sticker item for
                // this conversation; it is null when there is no item or no social avatar info.
                if (expression == null) {
                    StickerItem storedItem = expressionSource.findStickerItem(this.sessionInfo.getConversationId());
                    if (storedItem != null) {
                        SocialAvatarStickerItem socialAvatarInfo = storedItem.getSocialAvatarInfo();
                        expression = socialAvatarInfo != null ? socialAvatarInfo.getExpression() : null;
                    } else {
                        expression = null;
                    }
                }
                MixStudioComponent mixStudioComponent = this.detailSource.mixStudioInfo;
                MixStudioElementTypeComponent elementType;
                // The value is null when the mix studio info or its element type is missing.
                Integer elementTypeValue = (mixStudioComponent == null || (elementType = mixStudioComponent.elementType) == null) ? null : elementType.getValue();
                AimojiDetailSheetSource mixSource = this.detailSource;
                MixStudioComponent mixStudioInfo = mixSource.mixStudioInfo;
                String elementText;
                String promptText;
                if (mixStudioInfo != null) {
                    String element = mixStudioInfo.emojiElement;
                    // The emoji element is preferred; the text element is used only when the emoji
                    // element is null.
                    if (element == null) {
                        element = mixStudioInfo.textElement;
                    }
                    elementText = element;
                    promptText = mixStudioInfo.promptText;
                } else {
                    elementText = null;
                    promptText = null;
                }
                socialAvatarStickerItem = new SocialAvatarStickerItem(itemOwnerId, expression, elementTypeValue, elementText, promptText, mixSource.originalStickerId);
            }
            DuoAvatarStickerItem duoAvatarStickerItem = null;
            if (this.detailSource.isDuoAvatar()) {
                AimojiDetailSheetSource duoSource = this.detailSource;
                AvatarDuoInfoComponent avatarDuoInfoComponent = duoSource.avatarDuoComponent;
                // The user id list is null when the duo component is missing, and the expression
                // is taken from the source as it is, with no lookup.
                DuoAvatarStickerItem duoItem = new DuoAvatarStickerItem(avatarDuoInfoComponent != null ? avatarDuoInfoComponent.userIdList : null, duoSource.expression);
                duoAvatarStickerItem = duoItem;
            }
            StickerItem stickerItem = new StickerItem(stickerBase, stickerUserInfo, null, null, null, null, null, null, originalSetId, Integer.valueOf(createScene), null, null, null, socialAvatarStickerItem, duoAvatarStickerItem, null, null, null, null, null, null, null, 4168956, null);
            IMStickerApiProvider stickerApi = IMStickerApi.instance;
            Context context = this.hostContext;
            // The message template and, below, the local ext are both built from this one sticker
            // item, so the message and its extra data describe the same sticker.
            StickerTemplate stickerTemplate = stickerApi.getStickerService().getImStickerMessageService().buildStickerTemplate(stickerItem, context, null, null, null);
            String scene = this.socialAvatarService.getShareScene();
            IShareMessageHelper shareMessageHelper = ShareMessageHelperProvider.get();
            // With no share helper nothing is sent, but the share event below is still logged.
            if (shareMessageHelper != null) {
                SessionInfo targetSession = this.sessionInfo;
                Context anchorContext = this.anchorView.getContext();
                AccountService currentAccount = this.accountService;
                Long currentUserId = null;
                // The sender id is parsed from the current user id with toLongOrNull, so a missing
                // account, a missing id or a non-numeric id leaves it null before unboxing.
                if (currentAccount != null) {
                    String curUserId = currentAccount.getCurUserId();
                    if (curUserId != null) {
                        currentUserId = StringsKt__StringNumberConversionsKt.toLongOrNull(curUserId);
                    }
                }
                long senderId = NullableUnboxing.unboxLongOrZero(currentUserId);
                AccountService secAccount = this.accountService;
                String curSecUserId = secAccount != null ? secAccount.getCurSecUserId() : null;
                MessageBuilder messageBuilder = new MessageBuilder(senderId, curSecUserId);
                messageBuilder.scene(scene);
                messageBuilder.localExt(stickerApi.getStickerService().getImStickerMessageService().buildLocalExt(stickerItem));
                // Sends to the current session using the anchor view's context, with
                // "sticker_pop_up" and "chat" as the source labels.
                shareMessageHelper.shareMessage(targetSession, anchorContext, null, stickerTemplate, messageBuilder.build(), "sticker_pop_up", "chat", true, null);
            }
            IMEmojiAnalytics analytics = IMEmojiAnalytics.INSTANCE;
            String stickerId = String.valueOf(this.detailSource.aimojiId);
            Map<String, String> logParams = this.detailSource.getLogParams();
            if (!this.sessionInfo.isSingleChat()) {
                chatType = "group";
            }
            IMEmojiAnalytics.logSocialAvatarEvent(stickerId, "social_avatar", "share", chatType, logParams, 65);
        } else if (dismissCallback instanceof CreateAimojiAction) {
            // The creation flow parameters come from the session, with "sticker_pop_up" as the
            // entry point.
            EnterSocialAvatarCreationFlowParam buildFromSessionInfo = InlineMessageRequestFactory.buildFromSessionInfo(this.sessionInfo, "sticker_pop_up");
            IMStickerApi.instance.getStickerService().getImSocialAvatarService().getCreationFlowLauncher().launch(buildFromSessionInfo);
            IMEmojiAnalytics analytics = IMEmojiAnalytics.INSTANCE;
            String stickerId = String.valueOf(this.detailSource.aimojiId);
            if (!this.sessionInfo.isSingleChat()) {
                chatType = "group";
            }
            // This is the only event sent with null log params, and its last argument differs from
            // the other branches.
            IMEmojiAnalytics.logSocialAvatarEvent(stickerId, "social_avatar", "create_aimoji", chatType, null, 97);
        } else if (dismissCallback instanceof SaveAimojiAction) {
            AimojiDetailSheetActions sheetActions = AimojiDetailSheetActions.INSTANCE;
            View view = this.anchorView;
            AimojiDetailSheetSource saveSource = this.detailSource;
            SessionInfo saveSession = this.sessionInfo;
            sheetActions.getClass();
            // Saving runs in a new IO-dispatcher scope that is not tied to the sheet, so it can
            // keep running after the sheet is gone. The collector gets the anchor view, source and
            // session, with BOTTOM as the sticker source.
            CoroutineLaunchers.launch(CoroutineScopeFactory.createScope(CoroutineDispatchers.ioDispatcher), null, null, new AimojiFavouriteCollector(view, saveSource, saveSession, StickerSource.BOTTOM, null), 3);
            AimojiDetailSheetSource recommendationSource = this.detailSource;
            // Here the event id prefers the typing recommendation id and falls back to the aimoji
            // id; the other branches always log the aimoji id.
            String stickerId = recommendationSource.typingRecommendationId;
            if (stickerId == null) {
                stickerId = String.valueOf(recommendationSource.aimojiId);
            }
            IMEmojiAnalytics analytics = IMEmojiAnalytics.INSTANCE;
            Map<String, String> logParams = this.detailSource.getLogParams();
            if (!this.sessionInfo.isSingleChat()) {
                chatType = "group";
            }
            IMEmojiAnalytics.logSocialAvatarEvent(stickerId, "social_avatar", "save", chatType, logParams, 65);
        } else if (dismissCallback instanceof OpenEditorAction) {
            // Opening the editor needs the sheet's lifecycle, so nothing happens while the box is
            // empty, and this branch logs no event.
            Fragment fragment = this.sheetRef.element;
            if (fragment != null) {
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
                if (lifecycleScope != null) {
                    // The remix collector runs in the sheet fragment's lifecycle scope, unlike the
                    // save branch's free-standing IO scope, and is tagged "social_avatar".
                    CoroutineLaunchers.launch(lifecycleScope, null, null, new AiMojiRemixCollector(this.anchorView, this.detailSource, this.sessionInfo, "social_avatar", null), 3);
                }
            }
        }
    }
}
