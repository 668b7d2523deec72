/*
 * Builds deep links and analytics events for gift gallery taps and popups in a live room.
 * buildTrackingParams gathers seven link-mic and user-type pairs from GiftPollStore and
 * UserService, which appendParams and handleTitleLabelClick copy into their URLs.
 * handleTitleLabelClick turns a title-label tap into a URL dispatched through
 * IActionHandlerService and then logs a click. showSponsorGiftPopup dispatches a sponsor popup URL
 * for the sender, then writes a flag that blocks later popups while it stays set.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.gift.HitGalleryRepurchaseAnimationSetting;
import com.bytedance.android.livesdk.livesetting.gift.RepurchaseGiftPriceThresholdSetting;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class GiftEventTracker {
    /**
     * Zero is substituted for a gift id, room id, pk id or combo value when its source is absent.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Adds each tracking pair to the builder in the order that buildTrackingParams returns them.
     */
    public static void appendParams(UrlParamBuilder builder, Long receiverId) {
        List<Pair<String, String>> params = buildTrackingParams(receiverId);
        for (Pair<String, String> param : params) {
            builder.addParam(param.getFirst(), param.getSecond());
        }
    }

    /**
     * Returns seven key/value pairs in a fixed order. When receiverId is null, String.valueOf
     * turns gift_to_is_guest and to_user_type into the text "null", while the other five pairs are
     * always filled.
     */
    public static List<Pair<String, String>> buildTrackingParams(Long receiverId) {
        ArrayList params = new ArrayList();
        // Holds 1 or 0 from the guest-audience check, boxed so it can stay null when there is no
        // receiver.
        Integer isGuest = receiverId != null ? Integer.valueOf(GiftPollStore.isGuestAudience(receiverId.longValue()) ? 1 : 0) : null;
        int linkMicOn = GiftPollStore.interactService.isMultiGuestOn() ? 1 : 0;
        int linkMicVideoOn = GiftPollStore.isAnchorInLinkMic() ? 1 : 0;
        int linkMicVoiceOn = GiftPollStore.isGuestMicOn() ? 1 : 0;
        // Sent as pk_id: the store's pk id while the guest mic is on, otherwise 0.
        long talkDuration = GiftPollStore.isGuestMicOn() ? GiftPollStore.getPkId() : DEFAULT_VALUE;
        String senderType = GiftPollStore.getUserTypeName(UserService.getInstance().user().getSelfUser());
        String userTypeName = null;
        // Only the receiver's id is known here, so a bare User is built for the type lookup. For
        // example, receiverId 42 yields a User with id 42 and its other fields at their defaults.
        if (receiverId != null) {
            long receiverIdValue = receiverId;
            User receiver = new User();
            receiver.setId(receiverIdValue);
            userTypeName = GiftPollStore.getUserTypeName(receiver);
        }
        params.add(new Pair("gift_to_is_guest", String.valueOf(isGuest)));
        params.add(new Pair("is_multiguest", String.valueOf(linkMicOn)));
        params.add(new Pair("is_cohost", String.valueOf(linkMicVideoOn)));
        params.add(new Pair("is_pk", String.valueOf(linkMicVoiceOn)));
        params.add(new Pair("pk_id", String.valueOf(talkDuration)));
        params.add(new Pair("user_type", senderType));
        params.add(new Pair("to_user_type", String.valueOf(userTypeName)));
        return params;
    }

    /**
     * Returns false with no dispatch or logging unless the message passes the gallery-title check
     * and its first sponsorship entry has a scheme URL with text. On success it dispatches the
     * built URL, sends livesdk_gift_title_label_click and returns true.
     */
    public static boolean handleTitleLabelClick(Context context, GiftMessage message, Room room) {
        String schemeUrl = null;
        if (message != null && message.sponsorshipInfo != null) {
            GiftMessage.SponsorshipInfo sponsorInfo = ListUtils.firstOrNull(message.sponsorshipInfo);
            if (sponsorInfo != null) {
                schemeUrl = sponsorInfo.giftGalleryDetailPageSchemeUrl;
            }
        }
        // The room owner from the global data channel serves as the fallback receiver when the
        // message carries no toUser.
        Room currentRoom = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        User giftToUser = currentRoom != null ? currentRoom.getOwner() : null;
        if (!GiftMessageChecks.isGalleryTitleGift(message) || !LiveUtilsKt.hasText(schemeUrl)) {
            return false;
        }
        Uri.Builder builder = UriProtector.parse(schemeUrl).buildUpon();
        builder.appendQueryParameter("entrance", "gift_tray");
        // The receiver id prefers the message's toUser, then the room owner, and otherwise stays
        // 0L. For example, with no toUser and an owner id of 9, the URL gets gift_to_user_id=9.
        long toUserIdParam = 0L;
        builder.appendQueryParameter("gift_id", String.valueOf(message != null ? message.giftId : DEFAULT_VALUE));
        if (message != null && message.toUser != null) {
            toUserIdParam = message.toUser.getId();
        } else if (giftToUser != null) {
            toUserIdParam = giftToUser.getId();
        }
        builder.appendQueryParameter("gift_to_user_id", String.valueOf(toUserIdParam));
        builder.appendQueryParameter("gift_to_room_id", String.valueOf(room != null ? room.getId() : DEFAULT_VALUE));
        String secUid = message != null && message.toUser != null ? message.toUser.getSecUid() : null;
        // Falls back to the owner's secUid, or to an empty string, when the message's receiver
        // gives no secUid with text, so the parameter is never null.
        if (!LiveUtilsKt.hasText(secUid) || secUid == null) {
            secUid = giftToUser != null && giftToUser.getSecUid() != null ? giftToUser.getSecUid() : "";
        }
        builder.appendQueryParameter("gift_to_sec_user_id", secUid);
        builder.appendQueryParameter("gift_to_user_nick_name", UserNameFormatter.format(message != null ? message.toUser : null));
        // The tracking params use only the message's receiver id. Unlike gift_to_user_id there is
        // no owner fallback, so a missing toUser yields the "null" values that buildTrackingParams
        // produces.
        Long toUserId = null;
        if (message != null && message.toUser != null) {
            toUserId = message.toUser.getId();
        }
        List<Pair<String, String>> params = buildTrackingParams(toUserId);
        for (Pair<String, String> param : params) {
            builder.appendQueryParameter(param.getFirst(), param.getSecond());
        }
        String builtUrl = builder.build().toString();
        // The URL is dispatched before the analytics event. If handle throws, no click event is
        // sent and the method does not return true.
        ServiceLocator.getService(IActionHandlerService.class).handle(context, builtUrl);
        long giftId = message != null ? message.giftId : DEFAULT_VALUE;
        int isTitleGiver = GiftMessageChecks.isTitleGifter(message) ? 1 : 0;
        long comboValue = message != null ? GiftComboCalculator.calculate(message) : DEFAULT_VALUE;
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_gift_title_label_click");
        event.setChannelGlobals();
        GallerySponsorNotifier.addEventParams(event, comboValue);
        event.putValue(giftId, "gift_id");
        event.putValue(isTitleGiver, "is_title_gifter");
        event.putValue("gift_tray_label", "click_type");
        event.putValue("gift_tray", "label_type");
        event.send();
        return true;
    }

    /**
     * Opens the popup only when the current user sent the gift, no popup flag is recorded, the
     * eligibility check passes, the sponsorship entry is not waiting for a later jump, and the
     * screen is in portrait. A null record returns at once, and every other record writes one log
     * line.
     */
    public static void showSponsorGiftPopup(Context context, GiftRecord record) {
        if (record == null) {
            return;
        }
        // True only for the final jump. With jumpCount 3, jumpIndex 2 is last while 0 and 1 are
        // not. It is false when there is no message.
        boolean isLastJump = record.message != null && record.message.jumpIndex == record.message.jumpCount - 1;
        StringBuilder logBuilder = StringBuilderUtils.newBuilder()
            .append("shouldShow: isLastJump ").append(isLastJump)
            .append(" index ").append(record.message != null ? Integer.valueOf(record.message.jumpIndex) : null)
            .append(" total ").append(record.message != null ? Integer.valueOf(record.message.jumpCount) : null)
            .append(" createTime ").append(record.message != null && record.message.baseMessage != null ? record.message.baseMessage.messageId : null);
        Logger.info("GiftGalleryLynxUtils", StringBuilderUtils.toText(logBuilder));
        // Set to 1 when the message's sender id equals the current user's id; a missing message or
        // sender gives 0.
        int isSender = record.message != null && record.message.fromUser != null && record.message.fromUser.getId() == UserService.getInstance().user().getCurrentUser().getId() ? 1 : 0;
        Keva repo = GiftGalleryPrefs.giftGalleryRepo;
        int unitPrice = record.unitPrice;

        HitGalleryRepurchaseAnimationSetting repurchaseSetting = HitGalleryRepurchaseAnimationSetting.INSTANCE;
        boolean showGuide;
        // showGuide reports that a popup was already recorded. With the repurchase setting on, a
        // price at or above the threshold reads the high-price flag and a lower price reads the
        // low-price flag; for example, with a threshold of 100, a price of 100 reads the high flag
        // and 99 reads the low flag. With the setting off, the per-user Keva key is read,
        // defaulting to false.
        if (repurchaseSetting.isEnable()) {
            if (unitPrice >= RepurchaseGiftPriceThresholdSetting.INSTANCE.getValue()) {
                showGuide = SettingsHolder.repurchaseHighPriceFlag.getValue().booleanValue();
            } else {
                showGuide = SettingsHolder.repurchaseLowPriceFlag.getValue().booleanValue();
            }
        } else {
            showGuide = GiftGalleryPrefs.giftGalleryRepo.getBoolean(GiftGalleryPrefs.getFirstPopupKey(), false);
        }

        // Set to 0 only when the first sponsorship entry has click-sponsor set and this is not the
        // last jump. A missing message, list or entry gives 1, which lets the popup proceed.
        int premiumReplaced = (record.message != null && record.message.sponsorshipInfo != null) ? (ListUtils.firstOrNull(record.message.sponsorshipInfo) != null && ListUtils.firstOrNull(record.message.sponsorshipInfo).giftGalleryClickSponsor && !isLastJump ? 0 : 1) : 1;
        if (GiftMessageChecks.isSponsorPopupEligible(record) && isSender != 0 && !showGuide && premiumReplaced != 0 && DisplayUtils.isPortrait()) {
            if (record.message != null && record.message.sponsorshipInfo != null) {
                GiftMessage.SponsorshipInfo sponsorInfo = ListUtils.firstOrNull(record.message.sponsorshipInfo);
                if (sponsorInfo != null && sponsorInfo.popupSchemeUrl != null && sponsorInfo.popupSchemeUrl.length() > 0) {
                    // Any exception in parsing, dispatch, flag writing or logging is reported and
                    // swallowed. If it fires before the flag is written, the flag stays unset and
                    // a later call may try again.
                    try {
                        Uri.Builder builder = UriProtector.parse(sponsorInfo.popupSchemeUrl).buildUpon();
                        String image = null;
                        if (record.giftImage != null && record.giftImage.getUrls() != null) {
                            image = (String) ListUtils.firstOrNull(record.giftImage.getUrls());
                        }
                        // A missing image, gift name or sponsor avatar is sent as an empty string
                        // rather than left out.
                        builder.appendQueryParameter("gift_image_url", image != null ? image : "");
                        builder.appendQueryParameter("entrance", "gift_tray");
                        builder.appendQueryParameter("gift_name", record.message.mGift != null && record.message.mGift.name != null ? record.message.mGift.name : "");
                        String sponsorAvatar = record.sponsorUser != null && record.sponsorUser.getAvatarThumb() != null && record.sponsorUser.getAvatarThumb().getUrls() != null ? (String) ListUtils.firstOrNull(record.sponsorUser.getAvatarThumb().getUrls()) : null;
                        builder.appendQueryParameter("sponsor_avatar", sponsorAvatar != null ? sponsorAvatar : "");
                        builder.appendQueryParameter("sponsor_nick_name", UserNameFormatter.format(record.sponsorUser));
                        builder.appendQueryParameter("anchor_nick_name", UserNameFormatter.format(record.anchorUser));
                        builder.appendQueryParameter("gift_unit_price", String.valueOf(record.unitPrice));
                        builder.appendQueryParameter("gift_id", String.valueOf(record.giftId));
                        String builtUrl = builder.build().toString();
                        ServiceLocator.getService(IActionHandlerService.class).handle(context, builtUrl);
                        int price = record.unitPrice;
                        // Writes the same flag that showGuide read, so later calls for this price
                        // tier, or for this user when the setting is off, skip the popup.
                        if (repurchaseSetting.isEnable()) {
                            if (price >= RepurchaseGiftPriceThresholdSetting.INSTANCE.getValue()) {
                                SettingsHolder.repurchaseHighPriceFlag.setValue(Boolean.TRUE);
                            } else {
                                SettingsHolder.repurchaseLowPriceFlag.setValue(Boolean.TRUE);
                            }
                        } else {
                            GiftGalleryPrefs.giftGalleryRepo.storeBoolean(GiftGalleryPrefs.getFirstPopupKey(), true);
                        }
                        Long giftId = record.giftId;
                        // Sent as is_overtake: 1 when the first sponsorship entry exists with
                        // lightGiftUp false, otherwise 0.
                        int hasLightGift = 0;
                        if (record.message.sponsorshipInfo != null) {
                            GiftMessage.SponsorshipInfo info = ListUtils.firstOrNull(record.message.sponsorshipInfo);
                            if (info != null && !info.lightGiftUp) {
                                hasLightGift = 1;
                            }
                        }
                        long showMillis = record.getElapsedTime();
                        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_first_gift_title_popup");
                        event.setChannelGlobals();
                        event.startEvent();
                        GallerySponsorNotifier.addEventParams(event, showMillis);
                        event.putValue(giftId, "gift_id");
                        event.putValue(hasLightGift, "is_overtake");
                        event.send();
                    } catch (Exception e) {
                        ErrorReporter.report(e);
                    }
                }
            }
        }
    }
}
