/*
 * Builds and sends analytics events for the creator gift panel. Each report method creates a named
 * event, adds the shared room and user fields through addCommonParams, adds its own fields, and
 * sends the event with eventLogger. putValue takes the value first and the key second.
 * addGiftParams turns cardlet codes into readable labels, while reportPanelStage sends JSON
 * objects through ErrorReporter instead.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPanelCardletByCreator;
import com.bytedance.android.livesdk.gift.model.GiftsInfoByCreator;
import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Pair;

import org.json.JSONObject;

public final class GiftPanelAnalytics {
    /**
     * Used by reportGiftListFetch as the value sent when errorCode or duration is null.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns "community_gift" when the gift's cardlet has type 28 or 29, and "others" for any
     * other type or when no cardlet is found.
     */
    public static String getGiftSubtype(
        final AnchorGiftItem gift
    ) {
        final GiftPanelCardletByCreator cardlet = ListUtils.findCardlet(gift.cardlet);
        if (cardlet != null) {
            final int cardletType = cardlet.cardletType;
            // 28 and 29 are the community gift cardlets (pending unlock / unlocked)
            switch (cardletType) {
                case 28:
                case 29:
                    return "community_gift";
            }
        }
        return "others";
    }

    /**
     * Maps cardlet type 28 to "pending_unlock" and 29 to "unlocked", and everything else to "na".
     * The result is "na" exactly when getGiftSubtype returns "others".
     */
    public static String getCommunityGiftStatus(
        final AnchorGiftItem gift
    ) {
        final GiftPanelCardletByCreator cardlet = ListUtils.findCardlet(gift.cardlet);
        if (cardlet != null) {
            if (cardlet.cardletType == 28) {
                return "pending_unlock";
            } else if (cardlet.cardletType == 29) {
                return "unlocked";
            }
        }
        return "na";
    }

    /**
     * The two flags pick the text source and the button source separately. For example,
     * useGoalCardlet=false with useGoalButton=true reads the text type from the gift's cardlet and
     * the button from the live-goal cardlet. When the goal info is null, whichever side uses it is
     * logged as "null".
     */
    public static void addGiftParams(
        final EventLogBuilder eventBuilder,
        final AnchorGiftItem gift,
        final boolean useGoalCardlet,
        final boolean useGoalButton,
        final boolean isGiftCampaign
    ) {
        final GiftPanelCardletByCreator cardlet = ListUtils.findCardlet(gift.cardlet);
        final GiftsInfoByCreator info = gift.liveGoalGiftsInfo.value;
        final GiftPanelCardletByCreator goalCardlet = info != null ? info.liveGoalCardlet : null;
        final GiftPanelCardletByCreator contentSource = useGoalCardlet ? goalCardlet : cardlet;
        final Integer copywritingType = contentSource != null ? contentSource.copywritingType : null;
        final GiftPanelCardletByCreator buttonSource = useGoalButton ? goalCardlet : cardlet;
        final GiftPanelCardletByCreator.CardletButton button = buttonSource != null ? buttonSource.cardletButton : null;
        final boolean notRankingCharm = button != null && button.buttonType == 4;
        // A button of type 4 is remapped to 3 before labelling, so it is logged as
        // "goal_progress".
        final Integer buttonType = notRankingCharm ? Integer.valueOf(3) : (button != null ? button.buttonType : null);
        // Ranking leagues are looked up for the current user's id.
        final Pair<String, String> ranking = GalleryUtils.getRankingLeagues(UserService.getInstance().user().getCurrentUserId());
        final String sendGiftScene = LinkMicUtils.getRoomStatus();
        final String giftSubtype = getGiftSubtype(gift);

        // The common fields are added before the gift-specific ones.
        addCommonParams(eventBuilder);

        eventBuilder.putValue(gift.giftId, "gift_id");

        // copywritingType is checked for null before it is unboxed. Values 1 to 5 get named
        // labels, and any other value is logged as "unknown". For example, 3 gives
        // "gift_description".
        eventBuilder.putValue(
            copywritingType == null ? "null" :
            copywritingType == 1 ? "campaign_description" : 
            copywritingType == 2 ? "gift_hub" : 
            copywritingType == 3 ? "gift_description" : 
            copywritingType == 4 ? "gallery_title_tip" : 
            copywritingType == 5 ? "others" :
            "unknown",
            "text_type"
        );

        // Uses the same scheme as text_type. A null button gives "null", and 1 to 5 get names,
        // although a type of 4 has already become 3.
        eventBuilder.putValue(
            buttonType == null ? "null" :
            buttonType == 1 ? "gallery_progress" : 
            buttonType == 2 ? "set_goal" : 
            buttonType == 3 ? "goal_progress" : 
            buttonType == 4 ? "view_goal" : 
            buttonType == 5 ? "others" :
            "unknown",
            "button_type"
        );

        eventBuilder.putValue(isGiftCampaign ? 1 : 0, "is_gift_campaign");

        // An empty league name is sent as the literal string "null" rather than as an empty value.
        eventBuilder.putValue(ranking.getFirst().length() == 0 ? "null" : ranking.getFirst(), "anchor_ranking_league");
        eventBuilder.putValue(ranking.getSecond().length() == 0 ? "null" : ranking.getSecond(), "gallery_ranking_league");

        eventBuilder.putValue(sendGiftScene, "send_gift_scene");

        eventBuilder.putValue(giftSubtype, "gift_subtype");
    }

    /**
     * Adds the channel globals and the room, anchor, user and connection fields that every event
     * in this class shares.
     */
    public static void addCommonParams(
        final EventLogBuilder eventBuilder
    ) {
        final long anchorId = EnterParams.INSTANCE.getAnchorId();
        final long userId = UserService.getInstance().user().getCurrentUserId();

        eventBuilder.setChannelGlobals();

        // enter_from_merge is always sent empty.
        eventBuilder.putValue("", "enter_from_merge");

        eventBuilder.putValue(EnterParams.INSTANCE.getRoomId(), "room_id");
        eventBuilder.putValue(anchorId, "anchor_id");
        eventBuilder.putValue(userId, "user_id");
        // The user type is "anchor" when the current user is the anchor. For example, anchorId 42
        // with userId 42 gives "anchor", and userId 7 gives "user".
        eventBuilder.putValue(anchorId == userId ? "anchor" : "user", "user_type");
        eventBuilder.putValue(LinkMicUtils.getConnectionType(), "connection_type");
    }

    /**
     * Logs that the panel was shown. tab_name is "gift_record" for the record tab and "gifts"
     * otherwise, and the booleans are sent as 1 or 0.
     */
    public static void reportPanelShow(
        final long fromGiftId,
        final long liveDuration,
        final long loadDuration,
        final String enterFrom,
        final boolean isRecordTab,
        final boolean isFromCombo
    ) {
        final EventLogBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_creator_gift_panel_show");

        addCommonParams(eventBuilder);

        eventBuilder.putValue(isRecordTab ? "gift_record" : "gifts", "tab_name");
        eventBuilder.putValue(liveDuration, "live_duration");
        eventBuilder.putValue(fromGiftId, "from_gift_id");
        eventBuilder.putValue(isFromCombo ? 1 : 0, "is_from_combo");
        eventBuilder.putValue(enterFrom, "gift_enter_from");
        eventBuilder.putValue(loadDuration, "load_duration");

        eventBuilder.eventLogger();
    }

    /**
     * gift_id is taken from the giftId argument, not from gift.giftId. The gift itself is used
     * only to derive the subtype and the community status.
     */
    public static void reportGiftPreview(
        final AnchorGiftItem gift,
        final String enterFrom,
        final String showType,
        final long giftId,
        final int position,
        final int orignPosition,
        final int isGiftCampaign,
        final int giftPrice
    ) {
        final EventLogBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_creator_gift_preview");

        addCommonParams(eventBuilder);

        eventBuilder.putValue(enterFrom, "gift_enter_from");
        eventBuilder.putValue(showType, "show_type");
        eventBuilder.putValue(giftId, "gift_id");
        eventBuilder.putValue(position, "gift_position");
        eventBuilder.putValue(orignPosition, "actual_gift_position");
        eventBuilder.putValue(isGiftCampaign, "is_gift_campaign");
        eventBuilder.putValue(giftPrice, "gift_price");
        eventBuilder.putValue(getGiftSubtype(gift), "gift_subtype");
        eventBuilder.putValue(getCommunityGiftStatus(gift), "community_gift_status");

        eventBuilder.eventLogger();
    }

    /**
     * Sends the full set of gift fields, plus "button" or "text" depending on which part of the
     * banner was clicked.
     */
    public static void reportPreviewBannerClick(
        final AnchorGiftItem gift,
        final boolean useGoalCardlet,
        final boolean useGoalButton,
        final boolean isGiftCampaign,
        final boolean isButtonClicked
    ) {
        final EventLogBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_creator_gift_preview_banner_click");

        addGiftParams(eventBuilder, gift, useGoalCardlet, useGoalButton, isGiftCampaign);

        eventBuilder.putValue(isButtonClicked ? "button" : "text", "position_clicked");

        eventBuilder.eventLogger();
    }

    /**
     * Logs that the record page was shown, sending its two flags as 1 or 0.
     */
    public static void reportRecordShow(
        final String enterFrom,
        final boolean showGuideText,
        final boolean isEmpty
    ) {
        final EventLogBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_creator_gift_record_show");

        addCommonParams(eventBuilder);

        eventBuilder.putValue(enterFrom, "gift_enter_from");
        eventBuilder.putValue(showGuideText ? 1 : 0, "is_guide_shown");
        eventBuilder.putValue(isEmpty ? 1 : 0, "is_empty");

        eventBuilder.eventLogger();
    }

    public static void reportRecordClick(
        final String enterFrom,
        final String buttonType
    ) {
        final EventLogBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_creator_gift_record_click");

        addCommonParams(eventBuilder);

        eventBuilder.putValue(enterFrom, "gift_enter_from");
        eventBuilder.putValue(buttonType, "button_type");

        eventBuilder.eventLogger();
    }

    /**
     * A null errorCode or duration is sent as 0, and a null errorMsg as an empty string. logId is
     * passed through as given.
     */
    public static void reportGiftListFetch(
        final Integer errorCode,
        final Long duration,
        final String errorMsg,
        final String logId
    ) {
        final EventLogBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_gift_list_bycreator_data_fetch");

        addCommonParams(eventBuilder);

        eventBuilder.putValue(errorCode != null ? errorCode : DEFAULT_VALUE, "error_code");
        eventBuilder.putValue(errorMsg != null ? errorMsg : "", "error_msg");
        eventBuilder.putValue(logId, "log_id");
        eventBuilder.putValue(duration != null ? duration : DEFAULT_VALUE, "duration");

        eventBuilder.eventLogger();
    }

    /**
     * For example, defaultMask 6 clears enterFrom and duration, so they are reported as "" and 0
     * while errorCode is kept. The stage goes into the first JSON object, and the other three
     * values go into the category object.
     */
    public static void reportPanelStage(
        final int stage,
        String enterFrom,
        Long duration,
        Integer errorCode,
        final int defaultMask
    ) {
        try {
            // set bits in defaultMask mark arguments that fall back to their default
            if ((defaultMask & 2) != 0) {
                enterFrom = null;
            }
            if ((defaultMask & 4) != 0) {
                duration = null;
            }
            if ((defaultMask & 8) != 0) {
                errorCode = null;
            }

            final JSONObject obj = new JSONObject();
            final JSONObject category = new JSONObject();

            obj.put("stage", stage);

            category.put("enter_from", enterFrom != null ? enterFrom : "");
            category.put("duration", duration != null ? duration.longValue() : 0L);
            category.put("error_code", errorCode != null ? errorCode.intValue() : 0);

            ErrorReporter.report("creator_panel_stage", obj, new JSONObject(), category);
        } catch (final Throwable throwable) {
            // rethrow never returns normally. The throw keyword here only tells the compiler that
            // this path ends, and any failure, including a JSON error, propagates unwrapped.
            throw rethrow(throwable);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is without
        // a ClassCastException.
        throw (T) throwable;
    }

}
