/*
 * Builds a sticker message sent from a chat action-bar button. It sets the message type and
 * sticker parameters, attaches and then clears the pending reply reference, assembles tracking
 * headers, and builds the card template. Each of those steps resolves the sticker the same way: it
 * uses the item passed in if there is one, and otherwise rebuilds an item from the button's action
 * schema and image URLs. resolveStickerItem is called separately by applyStickerParams, getHeaders
 * and buildTemplate. So when no item was given, the schema is parsed and the image preloaded again
 * on each call.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.chatroom.api.actionbar.ActionBarButtonConf;
import com.ss.android.ugc.aweme.im.chatroom.api.actionbar.ActionBarButtonType;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.StickerUrlStruct;
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar.SocialActionBarDataFetchAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatRoomEventTrackingStore;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActionBarStickerTemplate extends BaseStickerTemplateBuilder {
    /**
     * Button configuration that supplies the type, display and resource names, action schema, ids
     * and image URLs used below.
     */
    public final ActionBarButtonConf actionBarConf;
    public final Context context;
    /**
     * The data-fetch assem from the constructor, used only as the lifecycle owner for the reply
     * lookup and clear.
     */
    public final LifecycleOwner owner;
    public final String enterMethod;
    /**
     * The same string given to the superclass, reused as the key for the reply service.
     */
    public final String stickerKey;
    public final SessionInfo sessionInfo;
    /**
     * Optional; when non-null, resolveStickerItem returns it directly and skips all schema
     * parsing.
     */
    public final StickerItem stickerItem;

    public ActionBarStickerTemplate(SocialActionBarDataFetchAssem socialActionBarDataFetchAssem, ActionBarButtonConf actionBarButtonConf, SessionInfo sessionInfo, Context context, String str, StickerItem stickerItem, String enterMethod) {
        super(context, str);
        this.owner = socialActionBarDataFetchAssem;
        this.actionBarConf = actionBarButtonConf;
        this.sessionInfo = sessionInfo;
        this.context = context;
        this.stickerKey = str;
        this.stickerItem = stickerItem;
        this.enterMethod = enterMethod;
    }

    @Override
    public final MessageBuilder applyStickerParams(MessageTaskBuilderImpl messageTaskBuilderImpl) {
        // Defaults to "sticker"; only a non-null type equal to SOCIAL_AVATAR switches it to
        // "avatar_sticker".
        String str = "sticker";
        Integer type = this.actionBarConf.getType();
        if (type != null && type.intValue() == ActionBarButtonType.SOCIAL_AVATAR.getValue()) {
            str = "avatar_sticker";
        }
        messageTaskBuilderImpl.params.messageType = str;
        StickerItem resolveStickerItem = resolveStickerItem(this.actionBarConf);
        // If no item can be resolved, the sticker params on the builder are left as they were.
        if (resolveStickerItem != null) {
            StickerTemplateService imStickerMessageService = IMStickerApi.instance.getStickerService().getImStickerMessageService();
            StickerBase stickerBase = resolveStickerItem.getStickerBase();
            // A missing sticker base gives null for both the type and the id, and those nulls are
            // passed on to buildStickerParams.
            Integer stickerType = stickerBase != null ? stickerBase.getStickerType() : null;
            StickerBase stickerBase2 = resolveStickerItem.getStickerBase();
            Map buildStickerParams = imStickerMessageService.buildStickerParams(stickerType, stickerBase2 != null ? stickerBase2.getId() : null, resolveStickerItem.getSetId());
            // Copies the returned map into a LinkedHashMap, which keeps the returned iteration
            // order.
            LinkedHashMap stickerParams = new LinkedHashMap<>(buildStickerParams);
            messageTaskBuilderImpl.params.stickerParams = stickerParams;
        }
        return messageTaskBuilderImpl;
    }

    @Override
    public final MessageBuilder applyReference(MessageBuilder messageBuilder) {
        // The reply must be read before the clear on the next line; doing it the other way round
        // would drop the reference.
        ChatMessage replyingMessage = IMServiceProvider.getIMService(false).getReplyingMsgService().getReplyingMessage(this.stickerKey, this.owner);
        IMServiceProvider.getIMService(false).getReplyingMsgService().clearReplyingMessage(this.stickerKey, this.owner);
        MessageDraftUtils messageDraftUtils = MessageDraftUtils.INSTANCE;
        messageDraftUtils.getClass();
        return messageBuilder.setReference(MessageDraftUtils.buildReferenceInfo(replyingMessage));
    }

    @Override
    public final Map<String, String> getHeaders() {
        String str;
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.put("interaction_type", "quick_reaction");
        Integer type = this.actionBarConf.getType();
        // Avatar buttons get "sa_" plus the resource name (for example, resource name "wave" gives
        // "sa_wave"), or "social_avatar" when there is no resource name. All other buttons use the
        // display name, or "" when it is null.
        if (type != null && type.intValue() == ActionBarButtonType.SOCIAL_AVATAR.getValue()) {
            if (this.actionBarConf.getResourceName() != null) {
                StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append("sa_");
                builder.append(this.actionBarConf.getResourceName());
                str = StringBuilderUtils.buildString(builder);
            } else {
                str = "social_avatar";
            }
        } else {
            str = this.actionBarConf.getDisplayName();
            if (str == null) {
                str = "";
            }
        }
        paramsBuilder.put("interaction_name", str);
        StickerItem resolveStickerItem = resolveStickerItem(this.actionBarConf);
        // Per-sticker fields are added only when an item resolves; the session tracking params
        // that follow are always added.
        if (resolveStickerItem != null) {
            StickerTemplateService imStickerMessageService = IMStickerApi.instance.getStickerService().getImStickerMessageService();
            paramsBuilder.putAll(imStickerMessageService.buildStickerItemParams(resolveStickerItem));
        }
        paramsBuilder.putAll(ChatRoomEventTrackingStore.instance.getTrackingParams(this.sessionInfo.getUuid()));
        String method = this.enterMethod;
        // enter_method is written only when the constructor received a non-null value.
        if (method != null) {
            paramsBuilder.put("enter_method", method);
        }
        return paramsBuilder.build();
    }

    @Override
    public final BaseTemplate buildTemplate() {
        StickerItem resolveStickerItem = resolveStickerItem(this.actionBarConf);
        // The nickname stays null when the session has no single-chat sender. The resolved item
        // may also be null and is passed on as is.
        BaseContact singleChatFromUser = this.sessionInfo.getSingleChatFromUser();
        String str = null;
        if (singleChatFromUser != null) {
            str = singleChatFromUser.getNickName();
        }
        StickerTemplateService imStickerMessageService = IMStickerApi.instance.getStickerService().getImStickerMessageService();
        return imStickerMessageService.buildStickerItemTemplate(resolveStickerItem, this.context, null, str, null);
    }

    /**
     * Returns the stored item if there is one. Otherwise it needs both creator_uid and
     * sticker_type in the schema query, and each must parse as a number, or it returns null. For
     * example, creator_uid "abc" makes toLongOrNull return null, so the whole result is null.
     */
    public final StickerItem resolveStickerItem(ActionBarButtonConf actionBarButtonConf) {
        StickerUrlStruct staticUrlStruct;
        StickerUrlStruct animatedUrlStruct;
        if (this.stickerItem != null) {
            return this.stickerItem;
        }
        Uri parse = UriProtector.parse(actionBarButtonConf.getActionSchema());
        String creatorUid = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parse, "creator_uid");
        if (creatorUid == null) {
            return null;
        }
        Long longOrNull = NumberParsingJvm.toLongOrNull(creatorUid);
        if (longOrNull == null) {
            return null;
        }
        long longValue = longOrNull.longValue();
        String stickerType = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parse, "sticker_type");
        if (stickerType == null) {
            return null;
        }
        Integer intOrNull = NumberParsingJvm.toIntOrNull(stickerType);
        if (intOrNull == null) {
            return null;
        }
        int intValue = intOrNull.intValue();
        Long id = actionBarButtonConf.getId();
        Long resourceId = actionBarButtonConf.getResourceId();
        Integer valueOf = Integer.valueOf(intValue);
        // Only the struct that matches the parsed type is filled, after its URL is preloaded. A
        // type that matches neither leaves both structs null, but an item is still built.
        if (intValue == StickerImageType.STATIC.getType()) {
            ServiceManager.get().getService(IDMResourceLoadService.class).getLoader(DimensionType.DIMENSION_UID, true).preload("action_bar_image_preload", actionBarButtonConf.getStaticUrl());
            UrlModel staticUrlModel = ImageLoader.createUrlModel(actionBarButtonConf.getStaticUrl());
            // The same UrlModel fills the first three slots of the struct, and the fourth slot is
            // null.
            staticUrlStruct = new StickerUrlStruct(staticUrlModel, staticUrlModel, staticUrlModel, null);
        } else {
            staticUrlStruct = null;
        }
        if (intValue == StickerImageType.ANIMATED.getType()) {
            ServiceManager.get().getService(IDMResourceLoadService.class).getLoader(DimensionType.DIMENSION_UID, true).preload("action_bar_image_preload", actionBarButtonConf.getAnimateUrl());
            UrlModel animatedUrlModel = ImageLoader.createUrlModel(actionBarButtonConf.getAnimateUrl());
            animatedUrlStruct = new StickerUrlStruct(animatedUrlModel, animatedUrlModel, animatedUrlModel, null);
        } else {
            animatedUrlStruct = null;
        }
        // Combines the button id, resource id, parsed creator uid and sticker type into a
        // SetSticker, then converts it to a StickerItem.
        return StickerTypeChecker.toStickerItem(new SetSticker(id, null, staticUrlStruct, animatedUrlStruct, null, resourceId, Long.valueOf(longValue), valueOf, null, null, null, null, null));
    }
}
