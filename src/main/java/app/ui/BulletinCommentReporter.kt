/*
 * Builds and sends analytics events for bulletin board screens. Each public report method creates
 * a fresh ParamsBuilder, fills fixed keys such as enter_from with constant page names, adds caller
 * values and optional keys by condition, and passes the event name and builder.params to
 * EventTracker.trackEventAll. The object holds no state between calls, so its methods can be
 * called in any order. Caller maps reach the builder in one of two ways: filtered through
 * putNonEmpty, which drops entries with an empty key or value, or copied entry by entry without
 * filtering. Some methods reshape raw values first, such as turning a numeric channel status into
 * words or capping an unread count at 20.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinCardKV

/** 公告评论区 / 公告板 等模块的埋点。 */
object BulletinCommentReporter {

    /**
     * Sends send_bulletin_emoji or cancel_bulletin_emoji, depending on which EmojiActionType the
     * type matches. The name is chosen first, so a type that matches neither returns before any
     * builder work and nothing is sent.
     */
    fun reportBulletinEmoji(
        channelId: String,
        type: Int,
        messageId: String,
        enterMethod: String,
        emojiId: String,
        isAuthor: Int,
        cards: List<BulletinCardKV>?
    ) {
        val eventName = when (type) {
            EmojiActionType.EMOJI_ACTION_TYPE_SEND.type -> "send_bulletin_emoji"
            EmojiActionType.EMOJI_ACTION_TYPE_CANCEL.type -> "cancel_bulletin_emoji"
            else -> return
        }
        val builder = ParamsBuilder()
        builder.putSanitized("enter_from", "bulletin_board_page")
        builder.putSanitized("enter_method", enterMethod)
        // putInt takes the value first and the key second, the reverse of putSanitized, so keep
        // that order when adding int keys.
        builder.putInt(isAuthor, "is_author")
        builder.putSanitized("channel_id", channelId)
        builder.putSanitized("message_id", messageId)
        builder.putSanitized("emoji_id", emojiId)
        // Card pairs go in after the fixed keys, so a card whose key matches a fixed key such as
        // channel_id is the later write for that key.
        putBulletinCards(builder, cards)
        EventTracker.trackEventAll(eventName, builder.params)
    }

    /**
     * Uses the same layout as reportBulletinEmoji plus send_status, with a _response suffix on the
     * event name. A type that matches neither action also returns without sending.
     */
    fun reportBulletinEmojiResponse(
        type: Int,
        isAuthor: Int,
        channelId: String,
        messageId: String,
        enterMethod: String,
        emojiId: String,
        cards: List<BulletinCardKV>?,
        sendSuccess: Boolean
    ) {
        val eventName = when (type) {
            EmojiActionType.EMOJI_ACTION_TYPE_SEND.type -> "send_bulletin_emoji_response"
            EmojiActionType.EMOJI_ACTION_TYPE_CANCEL.type -> "cancel_bulletin_emoji_response"
            else -> return
        }
        val builder = ParamsBuilder()
        builder.putSanitized("enter_from", "bulletin_board_page")
        builder.putSanitized("enter_method", enterMethod)
        builder.putInt(isAuthor, "is_author")
        builder.putSanitized("channel_id", channelId)
        builder.putSanitized("message_id", messageId)
        builder.putSanitized("emoji_id", emojiId)
        // The success flag is sent as the string "1" or "0" through putSanitized.
        builder.putSanitized("send_status", if (sendSuccess) "1" else "0")
        putBulletinCards(builder, cards)
        EventTracker.trackEventAll(eventName, builder.params)
    }

    /**
     * Copies into a LinkedHashMap only the entries whose key and value both pass
     * TextChecker.isNotEmpty, which keeps the input order, then hands that subset to putAllMap in
     * one call. An input with no qualifying entries still calls putAllMap, with an empty map.
     */
    fun putNonEmpty(builder: ParamsBuilder, map: Map<String, String>) {
        val out = LinkedHashMap<String, String>()
        for (e in map.entries) {
            if (TextChecker.isNotEmpty(e.key) && TextChecker.isNotEmpty(e.value)) {
                out[e.key] = e.value
            }
        }
        builder.putAllMap(out)
    }

    /**
     * Accepts a null list and null elements. A card is skipped unless its key and value are both
     * non-null and non-empty, so key "rank" with value "" is dropped; each remaining pair goes in
     * through putString, one at a time.
     */
    fun putBulletinCards(builder: ParamsBuilder, list: List<BulletinCardKV?>?) {
        list?.forEach { item ->
            if (item == null) return@forEach
            val k = item.key ?: return@forEach
            val v = item.value ?: return@forEach
            if (k.isNotEmpty() && v.isNotEmpty()) builder.putString(k, v)
        }
    }

    /**
     * Sends bulletin_board_cell from a caller map after removing and reworking show_cnt and
     * channel_status. It also adds channel_id, an optional is_author and the inbox session id.
     */
    fun reportBulletinBoardCell(isAuthor: Boolean?, channelId: String, map: Map<String, String>) {
        val builder = ParamsBuilder()
        builder.putSanitized("channel_id", channelId)
        isAuthor?.let { builder.putInt(if (it) 1 else 0, "is_author") }
        // Works on a copy so the removals below never change the caller's map.
        val m = LinkedHashMap(map)
        // The check reads the original map. When is_author is "1", is_subscribed is dropped from
        // what gets sent.
        if (map["is_author"] == "1") m.remove("is_subscribed")
        // show_cnt is taken out of the copy so putNonEmpty never sends its raw text. A missing or
        // non-numeric value, for example "abc", becomes 0.
        val showCnt = m.remove("show_cnt")?.let(StringParser::parseIntOrNull) ?: 0
        val statusStr = m.remove("channel_status")
        // Int.MIN_VALUE marks "no usable number". An absent or non-numeric status takes this value
        // and is handled by the else-if branch below.
        val statusInt = statusStr?.let(StringParser::parseIntOrNull) ?: Int.MIN_VALUE
        putNonEmpty(builder, m)
        // notice_type "report_null" is replaced. An emoji_interaction_cnt above 0, for example
        // "3", gives emoji_interaction; a missing, non-numeric or zero count gives be_null. These
        // puts come after putNonEmpty, so they are the later write for notice_type.
        if (m["notice_type"] == "report_null") {
            val emoji = m["emoji_interaction_cnt"]?.let(StringParser::parseIntOrNull)
            if (emoji != null && emoji > 0) {
                builder.putString("notice_type", "emoji_interaction")
            } else {
                builder.putString("notice_type", "be_null")
            }
        } else {
            // show_cnt is sent only when notice_type is not report_null, using the parsed number:
            // "12" goes out as "12" and an unparseable value as "0".
            builder.putString("show_cnt", showCnt.toString())
        }
        // A numeric status maps 0 to close, 1 to open, and any other number, for example 2, to
        // unknow. A non-numeric, non-empty string such as "paused" is sent as it is, and an absent
        // or empty one leaves channel_status out.
        if (statusInt != Int.MIN_VALUE) {
            builder.putString(
                "channel_status",
                when (statusInt) {
                    0 -> "close"
                    1 -> "open"
                    else -> "unknow"
                },
            )
        } else if (TextChecker.isNotEmpty(statusStr)) {
            builder.putString("channel_status", statusStr)
        }
        // A null cached value is sent as an empty string, so the key is always present.
        builder.putString("inbox_session_id", FeedConfigHolder.cachedValue ?: "")
        EventTracker.trackEventAll("bulletin_board_cell", builder.params)
    }

    /**
     * Puts every map entry as it is, with no empty-value filtering, after channel_id.
     */
    fun reportTextGuideIcon(channelId: String, map: Map<String, String>) {
        val b = ParamsBuilder()
        b.putSanitized("channel_id", channelId)
        for ((k, v) in map) {
            b.putString(k, v)
        }
        EventTracker.trackEventAll("bulletin_board_text_guide_icon", b.params)
    }

    fun reportMemberListClick(channelId: String, toUserId: String, clickType: String) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", "bulletin_member_list_page")
        b.putSanitized("channel_id", channelId)
        b.putSanitized("to_user_id", toUserId)
        b.putSanitized("click_type", clickType)
            EventTracker.trackEventAll("bulletin_member_list_click", b.params)
    }

    fun reportQuickLocationClick(unreadCount: Int?, realUnreadCount: Int?, enterMethod: String) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", "bulletin_board_page")
        b.putSanitized("enter_method", enterMethod)
        // The unread fields are added only when enter_method is quick_message_location and
        // unreadCount is non-null.
        if (enterMethod == "quick_message_location" && unreadCount != null) {
            // show_unread_cnt is capped, so 35 becomes "20" and 7 stays "7". real_unread_cnt
            // carries realUnreadCount without a cap.
            b.putString(
                "show_unread_cnt",
                if (unreadCount > 20) "20" else unreadCount.toString(),
            )
            b.putString("real_unread_cnt", realUnreadCount.toString())
        }
        EventTracker.trackEventAll("click_bulletin_message_quick_location", b.params)
    }

    /**
     * isAuthor defaults to 1 and isSubscribed to -1. A call with only channelId and clickType
     * therefore reports an author and leaves is_subscribed out.
     */
    fun reportBoardDetailPage(
        channelId: String,
        clickType: String,
        isAuthor: Int = 1,
        isSubscribed: Int = -1,
        enterMethod: String? = null,
    ) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", "bulletin_board_detail_page")
        b.putSanitized("channel_id", channelId)
        b.putInt(isAuthor, "is_author")
        b.putSanitized("click_type", clickType)
        // is_subscribed goes out only for a non-author with an explicit value, where -1 means the
        // caller gave none.
        if (isAuthor != 1 && isSubscribed != -1) {
            b.putInt(isSubscribed, "is_subscribed")
        }
        // enter_method is added only when TextChecker.isNotEmpty accepts enterMethod.
        if (TextChecker.isNotEmpty(enterMethod)) {
            b.putString("enter_method", enterMethod!!)
        }
        EventTracker.trackEventAll("click_bulletin_board_detail_page", b.params)
    }

    fun reportEmojiReactionClick(
        isAuthor: Int,
        isSubscribed: Int,
        channelId: String,
        messageId: String,
        enterMethod: String,
    ) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", "bulletin_board_page")
        b.putInt(isAuthor, "is_author")
        b.putSanitized("channel_id", channelId)
        b.putSanitized("message_id", messageId)
        b.putSanitized("enter_method", enterMethod)
        // is_subscribed is reported only when isAuthor is exactly 0; any other value, including 1,
        // leaves it out.
        if (isAuthor == 0) {
            b.putInt(isSubscribed, "is_subscribed")
        }
        EventTracker.trackEventAll("click_emoji_reaction_button", b.params)
    }

    /**
     * Only previous_page and enter_method are read from the map; its other entries are ignored.
     */
    fun reportSendEntranceClick(channelId: String, map: Map<String, String>) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", "bulletin_board_page")
        b.putSanitized("channel_id", channelId)
        b.putSanitized("previous_page", map["previous_page"])
        b.putSanitized("enter_method", map["enter_method"])
        EventTracker.trackEventAll("click_send_bulletin_entrance", b.params)
    }

    fun reportClosePopup(channelId: String, map: Map<String, String>) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", "bulletin_board_detail_page")
        b.putSanitized("channel_id", channelId)
        b.putSanitized("action_type", map["action_type"])
        // click_type is read from the map only for action_type "click"; other actions send just
        // action_type.
        if (map["action_type"] == "click") {
            b.putString("click_type", map["click_type"])
        }
        EventTracker.trackEventAll("close_bulletin_board_popup", b.params)
    }

    /**
     * Removes entries from the caller's own map. cant_show_reason is deleted whenever should_show
     * is anything but "0", including when should_show is absent, so the reason survives only when
     * should_show is "0". The caller sees the removal afterwards.
     */
    fun reportGuideBannerProgress(type: String, map: MutableMap<String, String>?) {
        val b = ParamsBuilder()
        b.putSanitized("type", type)
        map?.let { m ->
            if (m["should_show"] != "0") {
                m.remove("cant_show_reason")
            }
            putNonEmpty(b, m)
        }
        EventTracker.trackEventAll("create_bb_guide_banner_progress", b.params)
    }

    /**
     * enterFrom defaults to notification_page but also accepts null. user_type is added for any
     * non-null userType, even an empty one.
     */
    fun reportBoardEntrance(enterMethod: String, userType: String? = null, enterFrom: String? = "notification_page") {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", enterFrom)
        b.putSanitized("enter_method", enterMethod)
        if (userType != null) {
            b.putString("user_type", userType)
        }
        EventTracker.trackEventAll("create_bulletin_board_entrance", b.params)
    }

    fun reportBoardCreate(enterFrom: String, userType: String?, profileIsShow: Boolean) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", enterFrom)
        b.putInt(if (profileIsShow) 1 else 0, "profile_is_show")
        // Unlike reportBoardEntrance, this leaves out an empty userType as well as a null one.
        if (userType != null && userType.isNotEmpty()) {
            b.putString("user_type", userType)
        }
        EventTracker.trackEventAll("create_bulletin_board", b.params)
    }

    fun reportBoardNotice(type: Int, clickType: String?, userType: String?) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", "notification_page")
        // Type 1 is reported as a show and every other type as a click. click_type is attached
        // only for type 2, so type 3 sends a click with no click_type.
        b.putSanitized("action_type", if (type == 1) "show" else "click")
        if (type == 2) {
            b.putString("click_type", clickType)
        }
        if (userType != null) {
            b.putString("user_type", userType)
        }
        EventTracker.trackEventAll("create_bulletin_board_notice", b.params)
    }

    fun reportBoardPanel(type: Int, enterFrom: String, clickType: String?, userType: String?) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", enterFrom)
        b.putSanitized("action_type", if (type == 1) "show" else "click")
        // click_type and user_type are each added when non-null and non-empty, whatever the type,
        // so a show event can carry a click_type.
        if (clickType != null && clickType.isNotEmpty()) {
            b.putString("click_type", clickType)
        }
        if (userType != null && userType.isNotEmpty()) {
            b.putString("user_type", userType)
        }
        EventTracker.trackEventAll("create_bulletin_board_panel", b.params)
    }

    /**
     * Sends create_bulletin_board_status, filling gaps with defaults: enter_method "empty", log_pb
     * "0", error_code 0 and an empty error_message. enable_reply is always 0.
     */
    fun reportBoardStatus(
        enterFrom: String,
        profileIsShow: Boolean,
        status: String,
        enterMethod: String?,
        logPb: String?,
        errorCode: Int?,
        errorMessage: String?,
    ) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", enterFrom)
        b.putInt(if (profileIsShow) 1 else 0, "profile_is_show")
        b.putInt(0, "enable_reply")
        b.putSanitized("status", status)
        b.putSanitized("enter_method", enterMethod ?: "empty")
        b.putSanitized("log_pb", logPb ?: "0")
        // isCreator and user_id are looked up at call time from BulletinBoardUtils and the account
        // service rather than passed in.
        b.putObject(BulletinBoardUtils.isBulletinBoardCreator(), "isCreator")
        b.putSanitized("user_id", (ServiceLocator.getService() as AccountUserServiceImpl).getCurUserId())
        b.putInt(errorCode ?: 0, "error_code")
        b.putSanitized("error_message", errorMessage ?: "")
        EventTracker.trackEventAll("create_bulletin_board_status", b.params)
    }

    /**
     * enter_from comes from the map rather than a fixed page name, as do action_type and, for
     * clicks, click_type.
     */
    fun reportDeletePopup(channelId: String, map: Map<String, String>) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", map["enter_from"])
        b.putSanitized("channel_id", channelId)
        b.putSanitized("action_type", map["action_type"])
        if (map["action_type"] == "click") {
            b.putString("click_type", map["click_type"])
        }
        EventTracker.trackEventAll("delete_bulletin_board_popup", b.params)
    }

    /**
     * The caller supplies the event name; only the parameters, including button_name download, are
     * fixed here.
     */
    fun reportDownloadClick(eventName: String, channelId: String, messageId: String, contentType: String) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", "bulletin_board_page")
        b.putSanitized("button_name", "download")
        b.putSanitized("channel_id", channelId)
        b.putSanitized("message_id", messageId)
        b.putSanitized("content_type", contentType)
        EventTracker.trackEventAll(eventName, b.params)
    }

    fun reportInteractionDetailsEnter(
        isAuthor: Int,
        isSubscribed: Int,
        channelId: String,
        messageId: String,
        enterMethod: String,
    ) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", "bulletin_board_page")
        b.putInt(isAuthor, "is_author")
        b.putSanitized("channel_id", channelId)
        b.putSanitized("message_id", messageId)
        b.putSanitized("enter_method", enterMethod)
        // Follows the same is_subscribed rule as reportEmojiReactionClick: it is sent only when
        // isAuthor is 0.
        if (isAuthor == 0) {
            b.putInt(isSubscribed, "is_subscribed")
        }
        EventTracker.trackEventAll("enter_bulletin_interaction_details", b.params)
    }

    /**
     * Every value except url comes from the map. message_id falls back to an empty string when
     * missing, while the other lookups are passed through as read.
     */
    fun reportExternalLink(url: String, map: Map<String, String>) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", "bulletin_board_page")
        b.putSanitized("channel_id", map["channel_id"])
        b.putSanitized("action_type", map["action_type"])
        b.putSanitized("is_author", map["is_author"])
        b.putSanitized("url", url)
        b.putSanitized("message_id", map["message_id"] ?: "")
        EventTracker.trackEventAll("bulletin_external_link", b.params)
    }

    fun reportGuideToJoinPopup(
        channelId: String,
        messageId: String,
        enterMethod: String,
        actionType: String,
        clickType: String?,
        map: Map<String, String>?,
    ) {
        val b = ParamsBuilder()
        b.putSanitized("channel_id", channelId)
        b.putSanitized("message_id", messageId)
        b.putSanitized("enter_from", "bulletin_board_page")
        b.putSanitized("enter_method", enterMethod)
        b.putSanitized("action_type", actionType)
        if (clickType != null) {
            b.putString("click_type", clickType)
        }
        // The map's entries go in after the fixed keys without filtering, so an entry such as
        // action_type is the later write for that key.
        map?.let { b.putAllMap(it) }
        EventTracker.trackEventAll("guide_to_join_bb_popup", b.params)
    }

    fun reportBoardAnalytics(
        channelId: String,
        actionType: String,
        eventName: String?,
        map: Map<String, String>?,
        yellowDot: Boolean,
    ) {
        val b = ParamsBuilder()
        b.putSanitized("channel_id", channelId)
        b.putSanitized("enter_from", "bulletin_board_page")
        b.putSanitized("enter_method", "icon")
        b.putSanitized("action_type", actionType)
        b.putSanitized("click_type", "enter")
        // notice_type yellow_dot is put before the map entries, so a notice_type in the map is
        // written after it.
        if (yellowDot) {
            b.putString("notice_type", "yellow_dot")
        }
        map?.forEach { (k, v) -> b.putString(k, v) }
        // A null eventName falls back to bulletin_board_analytics_entrance.
        EventTracker.trackEventAll(eventName ?: "bulletin_board_analytics_entrance", b.params)
    }

    fun reportBoardBar(
        entrancePage: String,
        isAuthor: Boolean,
        isSubscribed: Boolean,
        channelId: String,
        channelOpen: Boolean,
        actionType: String,
        map: Map<String, String>,
    ) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", "bulletin_board_page")
        b.putSanitized("entrance_page", entrancePage)
        b.putSanitized("channel_id", channelId)
        b.putSanitized("channel_status", if (channelOpen) "open" else "close")
        b.putSanitized("action_type", actionType)
        // is_author is sent as 1 or 0, and is_subscribed is added only in the non-author branch.
        if (isAuthor) {
            b.putInt(1, "is_author")
        } else {
            b.putInt(0, "is_author")
            b.putInt(1 xor (if (isSubscribed) 1 else 0), "is_subscribed")
        }
        // Map entries are written last, after all fixed keys, without filtering.
        map.forEach { (k, v) -> b.putString(k, v) }
        EventTracker.trackEventAll("bulletin_board_bar", b.params)
    }

    /**
     * Sends every argument. click_type is the only optional key and is left out when null.
     */
    fun reportBoardComment(
        enterFrom: String,
        enterMethod: String,
        channelId: String,
        isAuthor: Int,
        isSubscribed: Int,
        messageId: String,
        contentType: String,
        commentId: String,
        isFiltered: Int,
        position: Int,
        sourceLanguage: String,
        fromUserId: String,
        actionType: String,
        clickType: String?,
    ) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", enterFrom)
        b.putSanitized("enter_method", enterMethod)
        b.putSanitized("channel_id", channelId)
        b.putInt(isAuthor, "is_author")
        b.putInt(isSubscribed, "is_subscribed")
        b.putSanitized("message_id", messageId)
        b.putSanitized("content_type", contentType)
        b.putSanitized("comment_id", commentId)
        b.putInt(isFiltered, "is_filtered")
        b.putInt(position, "position")
        b.putInt(isFiltered, "is_filtered")
        b.putSanitized("source_language", sourceLanguage)
        b.putSanitized("from_user_id", fromUserId)
        b.putSanitized("action_type", actionType)
        if (clickType != null) {
            b.putString("click_type", clickType)
        }
        EventTracker.trackEventAll("bulletin_board_comment", b.params)
    }

    fun reportMuteButton(muteStatus: Int, actionType: String, channelId: String) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", "bulletin_board_page")
        b.putSanitized("action_type", actionType)
        b.putSanitized("channel_id", channelId)
        b.putInt(muteStatus, "mute_status")
        EventTracker.trackEventAll("bulletin_board_mute_button", b.params)
    }

    /**
     * is_subscribed is added unless isAuthor equals IdentityType.IDENTITY_CREATOR.value or
     * isSubscribed is -1.
     */
    fun reportShareBubble(isAuthor: Int, isSubscribed: Int, actionType: String) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", "bulletin_board_page")
        b.putSanitized("action_type", actionType)
        b.putSanitized("bubble_type", "share_bulletin_board")
        b.putInt(isAuthor, "is_author")
        if (isAuthor != IdentityType.IDENTITY_CREATOR.value && isSubscribed != -1) {
            b.putInt(isSubscribed, "is_subscribed")
        }
        EventTracker.trackEventAll("bulletin_board_bubble", b.params)
    }

    /**
     * Every parameter except activity_id is a constant.
     */
    fun reportEasterEggClick(activityId: String) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", "bulletin_board")
        b.putSanitized("activity_page", "animation")
        b.putSanitized("activity_id", activityId)
        b.putSanitized("click_position", "celebrate")
        EventTracker.trackEventAll("mdp_easter_egg_click", b.params)
    }

    fun reportTextEditingEnter(channelId: Long, map: Map<String, String>) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", "bulletin_board_page")
        // The map goes in before channel_id, so the Long channelId put through putLong is the
        // later write for that key.
        b.putAllMap(map)
        b.putLong(channelId, "channel_id")
        EventTracker.trackEventAll("enter_bulletin_text_editing_page", b.params)
    }

    fun reportTextEditingExit(
        channelId: Long,
        exitMethod: String,
        activityId: String?,
        map: Map<String, String>,
        hasTextInput: Boolean,
    ) {
        val b = ParamsBuilder()
        // Here the map goes in first, so enter_from, channel_id, has_text_input and exit_method
        // are each the later write for a map entry of the same name. activity_id is added only
        // when non-null.
        b.putAllMap(map)
        b.putSanitized("enter_from", "bulletin_board_page")
        b.putLong(channelId, "channel_id")
        b.putInt(if (hasTextInput) 1 else 0, "has_text_input")
        b.putSanitized("exit_method", exitMethod)
        if (activityId != null) {
            b.putString("activity_id", activityId)
        }
        EventTracker.trackEventAll("exit_bulletin_text_editing_page", b.params)
    }

    /**
     * anchorId is sent under anchor_id instead of channel_id, and the page keys are constants.
     */
    fun reportAutoShareSwitchClick(anchorId: String, switchType: String, actionType: String) {
        val b = ParamsBuilder()
        b.putSanitized("anchor_id", anchorId)
        b.putSanitized("event_page", "bulletin_board_settings_page")
        b.putSanitized("enter_from", "bulletin_board_detail_page")
        b.putSanitized("switch_type", switchType)
        b.putSanitized("action_type", actionType)
        EventTracker.trackEventAll("livesdk_live_bbautoshare_switch_click", b.params)
    }

    /**
     * Map entries are put without filtering, after the five fixed keys.
     */
    fun reportShareToast(
        anchorId: String,
        eventPage: String,
        enterFrom: String,
        toastType: String,
        actionType: String,
        map: Map<String, String>,
    ) {
        val b = ParamsBuilder()
        b.putSanitized("anchor_id", anchorId)
        b.putSanitized("event_page", eventPage)
        b.putSanitized("enter_from", enterFrom)
        b.putSanitized("toast_type", toastType)
        b.putSanitized("action_type", actionType)
        for ((k, v) in map) {
            b.putString(k, v)
        }
        EventTracker.trackEventAll("livesdk_bbshare_toast", b.params)
    }

    /**
     * Sends all thirteen arguments, with the int flags going through putInt and the rest through
     * putSanitized; there are no optional keys.
     */
    fun reportCommentResponse(
        enterFrom: String,
        enterMethod: String,
        channelId: String,
        messageId: String,
        isAuthor: Int,
        isSubscribed: Int,
        sendStatus: Int,
        isReply: Int,
        contentType: String,
        commentId: String,
        sourceLanguage: String,
        fromCommentId: String,
        fromUserId: String,
    ) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", enterFrom)
        b.putSanitized("enter_method", enterMethod)
        b.putSanitized("channel_id", channelId)
        b.putInt(isAuthor, "is_author")
        b.putInt(isSubscribed, "is_subscribed")
        b.putSanitized("message_id", messageId)
        b.putSanitized("content_type", contentType)
        b.putInt(sendStatus, "send_status")
        b.putSanitized("comment_id", commentId)
        b.putSanitized("source_language", sourceLanguage)
        b.putInt(isReply, "is_reply")
        b.putSanitized("from_comment_id", fromCommentId)
        b.putSanitized("from_user_id", fromUserId)
        EventTracker.trackEventAll("send_bulletin_comment_response", b.params)
    }

    /**
     * enter_method goes through putString rather than putSanitized. is_subscribed follows the same
     * creator and -1 rule as reportShareBubble.
     */
    fun reportShareBoard(
        channelId: String,
        isAuthor: Int,
        isSubscribed: Int,
        platform: String,
        panelSource: String,
        enterFrom: String,
        enterMethod: String,
    ) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", enterFrom)
        b.putSanitized("channel_id", channelId)
        b.putSanitized("platform", platform)
        b.putSanitized("panel_source", panelSource)
        b.putInt(isAuthor, "is_author")
        b.putString("enter_method", enterMethod)
        if (isAuthor != IdentityType.IDENTITY_CREATOR.value && isSubscribed != -1) {
            b.putInt(isSubscribed, "is_subscribed")
        }
        EventTracker.trackEventAll("share_bulletin_board", b.params)
    }

    /**
     * Uses the same layout as reportShareBoard, plus the integer status.
     */
    fun reportShareBoardResponse(
        channelId: String,
        platform: String,
        panelSource: String,
        enterFrom: String,
        isAuthor: Int,
        isSubscribed: Int,
        status: Int,
        enterMethod: String,
    ) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", enterFrom)
        b.putSanitized("channel_id", channelId)
        b.putSanitized("platform", platform)
        b.putSanitized("panel_source", panelSource)
        b.putInt(isAuthor, "is_author")
        b.putInt(status, "status")
        b.putString("enter_method", enterMethod)
        if (isAuthor != IdentityType.IDENTITY_CREATOR.value && isSubscribed != -1) {
            b.putInt(isSubscribed, "is_subscribed")
        }
        EventTracker.trackEventAll("share_bulletin_board_response", b.params)
    }

    fun reportQuotaLimitToast(channelId: String) {
        val p = ParamsBuilder()
        p.putSanitized("enter_from", "bulletin_board_page")
        p.putSanitized("channel_id", channelId)
        EventTracker.trackEventAll("bulletin_quota_limit_toast", p.params)
    }

    /**
     * Builds read_bulletin_message from the map in three steps: a few named keys first, then the
     * current user as from_user_id when the map lacks a non-empty one, then every non-empty map
     * entry.
     */
    fun reportReadMessage(channelId: String, map: MutableMap<String, String>) {
        val eventName = "read_bulletin_message"
        val b = ParamsBuilder()
        b.putSanitized("enter_from", "bulletin_board_page")
        b.putSanitized("entrance_page", map["entrance_page"])
        b.putSanitized("message_type", "bulletin")
        b.putSanitized("is_author", map["is_author"])
        b.putSanitized("message_id", map["message_id"])
        b.putSanitized("channel_id", channelId)
        b.putSanitized("channel_status", map["channel_status"])
        b.putSanitized("content_type", map["content_type"])
        val f = map["from_user_id"]
        // A missing or empty from_user_id falls back to the current account's user id.
        if (f == null || f.isEmpty()) {
            b.putString("from_user_id", (ServiceLocator.getService() as AccountUserServiceImpl).getCurUserId())
        }
        // For authors, is_subscribed is removed from a copy, which leaves the caller's mutable map
        // untouched. Non-authors send the map as given, filtered by putNonEmpty.
        if (map["is_author"] == "1") {
            val m2 = LinkedHashMap(map)
            m2.remove("is_subscribed")
            putNonEmpty(b, m2)
        } else {
            putNonEmpty(b, map)
        }
        EventTracker.trackEventAll(eventName, b.params)
    }

    /**
     * is_author is always 1 here. The three named keys are read first, then putNonEmpty adds every
     * non-empty map entry, including those same keys again.
     */
    fun reportSendMessage(channelId: String, map: Map<String, String>) {
        val eventName = "send_bulletin_message"
        val b = ParamsBuilder()
        b.putSanitized("enter_from", "bulletin_board_page")
        b.putSanitized("channel_id", channelId)
        b.putSanitized("message_type", "bulletin")
        b.putInt(1, "is_author")
        b.putSanitized("enter_method", map["enter_method"])
        b.putSanitized("content_type", map["content_type"])
        b.putSanitized("entrance_page", map["entrance_page"])
        putNonEmpty(b, map)
        EventTracker.trackEventAll(eventName, b.params)
    }

    fun reportSendMessageResponse(channelId: String, params: Map<String, String>) {
        val eventName = "send_bulletin_message_response"
        // Callers are expected to pass a LinkedHashMap.
        val map = params as LinkedHashMap<String, String>
        val b = ParamsBuilder()
        b.putSanitized("enter_from", map["enter_from"])
        b.putSanitized("channel_id", channelId)
        b.putSanitized("message_type", "bulletin")
        b.putInt(1, "is_author")
        b.putSanitized("enter_method", map["enter_method"])
        b.putSanitized("content_type", map["content_type"])
        b.putSanitized("entrance_page", map["entrance_page"])
        b.putSanitized("send_status", map["send_status"])
        putNonEmpty(b, params)
        // Success means send_status parses to 1, so "1" adds message_id. A send_status of "0", a
        // non-numeric value or a missing one adds error_code and error_message instead.
        val ok = map["send_status"] != null && StringParser.parseIntOrNull(map["send_status"]!!) == 1
        if (ok) {
            b.putString("message_id", map["message_id"])
        } else {
            b.putString("error_code", map["error_code"])
            b.putString("error_message", map["error_message"])
        }
        EventTracker.trackEventAll(eventName, b.params)
    }

    /**
     * Has the same shape as reportSendEntranceClick, sent under click_shoot_bulletin_entrance.
     */
    fun reportShootEntranceClick(channelId: String, map: Map<String, String>) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", "bulletin_board_page")
        b.putSanitized("channel_id", channelId)
        b.putSanitized("previous_page", map["previous_page"])
        b.putSanitized("enter_method", map["enter_method"])
        EventTracker.trackEventAll("click_shoot_bulletin_entrance", b.params)
    }

    /**
     * All three values come from the map, and its other entries are ignored.
     */
    fun reportSubscribe(map: Map<String, String>) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", map["enter_from"])
        b.putSanitized("channel_id", map["channel_id"])
        b.putSanitized("entrance_page", map["entrance_page"])
        EventTracker.trackEventAll("subscribe_bulletin_board", b.params)
    }

    /**
     * enterFrom has a default but comes before the required actionType, so a call that omits it
     * must pass actionType and channelId by name.
     */
    fun reportUnsubscribe(
        enterFrom: String? = "bulletin_board_detail_page",
        actionType: String,
        clickType: String? = null,
        channelId: String,
    ) {
        val b = ParamsBuilder()
        b.putSanitized("enter_from", enterFrom)
        b.putSanitized("action_type", actionType)
        b.putSanitized("channel_id", channelId)
        if (clickType != null) {
            b.putString("click_type", clickType)
        }
        EventTracker.trackEventAll("unsubscribe_bulletin_board_popup", b.params)
    }
}
