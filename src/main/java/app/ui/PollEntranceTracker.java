/*
 * Builds and sends analytics events for poll and gift-vote entrances and for the poll selection
 * panel. Each report method creates a named event, attaches the channel's log fields, adds the
 * caller's values and sends the event. Most of them first call fillPollParams, which derives the
 * poll id, the ongoing poll type and the user role from the channel. The static useAnchorPollId
 * flag is shared by every call: it picks both the poll id source and whether the event describes
 * an anchor or a moderator, so it must be set before reporting.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;
import com.bytedance.android.livesdk.dataChannel.NormalPollIdDataChannel;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.dataChannel.RoomUserChannel;
import com.bytedance.android.livesdk.livesetting.broadcast.TtliveQuickGiftVoteGiftId1Setting;
import com.bytedance.android.livesdk.livesetting.broadcast.TtliveQuickGiftVoteGiftId2Setting;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.message.PollBasicInfo;
import com.bytedance.android.livesdk.model.message.PollMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * Poll Entrance 和 Select Panel 追踪埋点
 */
public final class PollEntranceTracker {

    /**
     * Defaults to true, which means anchor. When false, fillPollParams reads the poll id from
     * NormalPollIdDataChannel and tags the event as moderator, adding the room user's id.
     */
    public static boolean useAnchorPollId = true;

    public static void reportPollGiftVoteEntranceClick(DataChannel channel, String entrance) {
        final LiveEventBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_anchor_poll_gift_vote_entrance_click");
        eventBuilder.setDataChannelLogs(channel);
        fillPollParams(eventBuilder, channel);
        // have_red_dot is sent as 1 or 0, taken from the current red-dot state of the poll and
        // gift vote entry.
        eventBuilder.putValue(LiveUtilsKt.isTrue(RedDotExtensionKt.hasRedDot(RedDotType.RED_DOT_LIVE_BROADCAST_POLL_AND_GIFT_VOTE))?1:0, "have_red_dot");
        eventBuilder.putValue(entrance, "entrance");
        eventBuilder.send();
    }

    public static void reportPollGiftVoteEntranceShow(DataChannel channel, String entrance) {
        final LiveEventBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_anchor_poll_gift_vote_entrance_show");
        eventBuilder.setDataChannelLogs(channel);
        fillPollParams(eventBuilder, channel);
        eventBuilder.putValue(LiveUtilsKt.isTrue(RedDotExtensionKt.hasRedDot(RedDotType.RED_DOT_LIVE_BROADCAST_POLL_AND_GIFT_VOTE))?1:0, "have_red_dot");
        eventBuilder.putValue(entrance, "entrance");
        eventBuilder.send();
    }

    public static void reportVotePageIconSelect(DataChannel channel, String entrance, String voteType) {
        final LiveEventBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_moderator_settings_select_vote_page_icon");
        eventBuilder.setDataChannelLogs(channel);
        // This event uses entrance as the page id and never calls fillPollParams. It therefore
        // carries only vote_type and admin_type, with no poll, duration or role fields.
        eventBuilder.setPageId(entrance);
        eventBuilder.putValue(voteType, "vote_type");
        eventBuilder.putValue(BroadcastUtils.getAdminType(channel), "admin_type");
        eventBuilder.send();
    }

    public static void reportPollEntranceClick(DataChannel channel, String entrance, String pollType, boolean isGrey) {
        final LiveEventBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_anchor_poll_entrance_click");
        eventBuilder.setDataChannelLogs(channel);
        fillPollParams(eventBuilder, channel);
        eventBuilder.putValue(entrance, "entrance");
        eventBuilder.putValue(pollType, "poll_type");
        eventBuilder.putValue("select_vote_panel", "request_page");
        // have_red_dot here is built from a constant FALSE, not from the current red-dot state.
        eventBuilder.putValue(LiveUtilsKt.isTrue(Boolean.FALSE)?1:0, "have_red_dot");
        eventBuilder.putValue(LiveUtilsKt.isTrue(isGrey)?1:0, "is_grey");
        eventBuilder.send();
    }

    public static void reportPollEntranceShow(DataChannel channel, String entrance, String pollType, boolean isGrey) {
        final LiveEventBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_anchor_poll_entrance_show");
        eventBuilder.setDataChannelLogs(channel);
        fillPollParams(eventBuilder, channel);
        eventBuilder.putValue(entrance, "entrance");
        eventBuilder.putValue(pollType, "poll_type");
        eventBuilder.putValue(LiveUtilsKt.isTrue(Boolean.FALSE)?1:0, "have_red_dot");
        eventBuilder.putValue("select_vote_panel", "request_page");
        eventBuilder.putValue(LiveUtilsKt.isTrue(isGrey)?1:0, "is_grey");
        eventBuilder.send();
    }

    public static void reportSelectPollPanelClick(DataChannel channel, String entrance,
                                                   String liveType, String clickType, boolean hasRedDot) {
        final LiveEventBuilder eventBuilder = LiveEventFactory.createEvent("livesdk_anchor_select_poll_panel_click");
        eventBuilder.setDataChannelLogs(channel);
        fillPollParams(eventBuilder, channel);
        eventBuilder.putValue(entrance, "entrance");
        eventBuilder.putValue(liveType, "live_type");
        eventBuilder.putValue(clickType, "click_type");
        // In this event the red-dot flag comes from the caller instead of being looked up.
        eventBuilder.putValue(LiveUtilsKt.isTrue(hasRedDot)?1:0, "have_red_dot");
        eventBuilder.send();
    }

    /**
     * Adds the shared poll fields to builder: is_ongoing, then poll_id and ongoing_type when a
     * poll is ongoing, and finally either anchor duration or moderator id. A null channel is
     * accepted; the room id and poll id then both become 0.
     */
    public static void fillPollParams(LiveEventBuilder builder, DataChannel channel) {
        // The room id falls back to 0. It is used only as the key for CustomPollManager lookups.
        final Long roomIdValue = channel != null ? (Long) channel.get(ZeroLongStateA.class) : null;
        final long roomId = roomIdValue != null ? roomIdValue : 0L;
        final Long pollIdValue;
        if (channel == null) {
            pollIdValue = null;
        } else if (useAnchorPollId) {
            // The poll id source depends on the shared flag. A missing value from either source
            // becomes 0 below.
            pollIdValue = (Long) channel.get(LongChannelKey.class);
        } else {
            pollIdValue = (Long) channel.get(NormalPollIdDataChannel.class);
        }
        final long pollId = pollIdValue != null ? pollIdValue : 0L;
        // 已有投票 id 时按快速投票（类型 0）处理
        final Integer status = pollId != 0 ? Integer.valueOf(0) : CustomPollManager.instance.getPollStatus(roomId);

        // A null status means no poll is ongoing. In that case only is_ongoing=0 is added before
        // the role fields.
        if (status == null) {
            builder.putValue(0, "is_ongoing");
        } else {
            builder.putValue(1, "is_ongoing");

            // poll_id stays "0" unless the channel's poll id is non-zero or the manager's stored
            // poll message supplies one. Example: a channel id of 0 and a stored message id of 77
            // give "77".
            String finalPollId = "0";
            if (pollId != 0) {
                finalPollId = String.valueOf(pollId);
            } else {
                final PollInfo2 info = CustomPollManager.getPollInfo(roomId);
                if (info != null) {
                    final PollMessage message = info.pollMessage;
                    if (message != null) {
                        finalPollId = Long.valueOf(message.pollId).toString();
                    }
                }
            }
            builder.putValue(finalPollId, "poll_id");

            // status is non-null in this branch. The mapping to ongoing_type is 4 quick_gift_vote,
            // 3 text_gift_vote, 0 quick_poll, 2 text_poll and 5 emote_poll; any other value, such
            // as 1, adds no ongoing_type.
            final int type = status;
            if (type == 4) {
                // For this type, both gift ids come from settings, not from the poll message.
                builder.putValue(TtliveQuickGiftVoteGiftId1Setting.INSTANCE.getId(), "gift_1_id");
                builder.putValue(TtliveQuickGiftVoteGiftId2Setting.INSTANCE.getId(), "gift_2_id");
                builder.putValue("quick_gift_vote", "ongoing_type");
            } else if (type == 3) {
                // gift_1_id stays 0 when any link from the poll info down to the gift is missing.
                // The long gift id is cast to int.
                int giftId = 0;
                final PollInfo2 info = CustomPollManager.getPollInfo(roomId);
                if (info != null) {
                    final PollMessage message = info.pollMessage;
                    if (message != null) {
                        final PollBasicInfo basicInfo = message.pollBasicInfo;
                        if (basicInfo != null) {
                            final Gift gift = basicInfo.gift;
                            if (gift != null) {
                                giftId = (int) gift.id;
                            }
                        }
                    }
                }
                builder.putValue(giftId, "gift_1_id");
                builder.putValue("text_gift_vote", "ongoing_type");
            } else if (type == 0) {
                builder.putValue("quick_poll", "ongoing_type");
            } else if (type == 2) {
                builder.putValue("text_poll", "ongoing_type");
            } else if (type == 5) {
                builder.putValue("emote_poll", "ongoing_type");
            }
        }

        // This role branch runs whether or not a poll is ongoing.
        if (useAnchorPollId) {
            long duration = 0L;
            if (channel != null) {
                final Room room = (Room) channel.get(RoomChannel.class);
                if (room != null) {
                    // The room create time is multiplied by 1000 before being subtracted from the
                    // current milliseconds. Example: a room created 1000 seconds ago gives about
                    // 1000000. The duration stays 0 when there is no channel or no room.
                    duration = System.currentTimeMillis() - (room.getCreateTime() * 1000);
                }
            }
            builder.putValue(duration, "duration_after_live_take");
            builder.putValue("anchor", "user_type");
        } else {
            builder.putValue("moderator", "user_type");
            // moderator_id defaults to the String "0" but otherwise holds whatever user.getId()
            // returns, so the value type put into the event can differ.
            Object moderatorId = "0";
            if (channel != null) {
                final User user = (User) channel.get(RoomUserChannel.class);
                if (user != null) {
                    moderatorId = user.getId();
                }
            }
            builder.putValue(moderatorId, "moderator_id");
        }
    }
}
