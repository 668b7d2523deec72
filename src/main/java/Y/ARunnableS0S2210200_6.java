/*
 * Builds and reports one skylight head-show event for a live room when the task runs, choosing by
 * type between a LiveSkylightDoubleBigAvatarCell and a FollowingLiveSkylightDoubleBigAvatarCell
 * held in cell. Both paths fill a ParamsBuilder with the same core fields and pass builder.params
 * to EventReporter.report. These cover the anchor, room and request ids, follow status, the maf
 * and guest-connection flags, room position, commerce data from the optional SlimRoom, and the
 * window tag and subscription flags derived from the cell's FollowingInterestUser. The live path
 * then adds fixed ad and window mode values, stream type and request timestamp, while the
 * following path merges a JSON map from the room's ecommerce head tag. Each runner wraps its task
 * in TraceLogger and drops throwables that ExceptionFilter marks ignorable.
 */
package Y;

import X.EventReporter;
import X.ExceptionFilter;
import X.FeedSkylightViewModelHelper;
import X.FollowingInterestCache;
import X.JsonUtils;
import X.LiveSkylightDoubleBigAvatarItem;
import X.ParamsBuilder;
import X.TraceLogger;
import X.UserUtils;

import com.bytedance.android.livesdkapi.depend.model.live.EcommerceRoomHeadTag;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.business.live.cell.FollowingLiveSkylightDoubleBigAvatarCell;
import com.ss.android.ugc.aweme.business.live.cell.LiveSkylightDoubleBigAvatarCell;
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser;

import java.util.HashMap;

import kotlin.ranges.IntRange;

/**
 * Runnable shared by two skylight head show logs; {@code type} selects the live cell (0) or the following cell (1).
 */
public class ARunnableS0S2210200_6 implements Runnable {
    public final int type;
    /**
     * Must match type: a LiveSkylightDoubleBigAvatarCell for 0 and a
     * FollowingLiveSkylightDoubleBigAvatarCell for 1, since each path casts it unconditionally.
     */
    public Object cell;
    public long anchorId;
    public long roomId;
    public String requestId;
    public boolean isGuestConnection;
    /**
     * A SlimRoom or null. When null, both paths skip is_ecom and commerce_permission, and the live
     * path writes an empty live_type and a null request_ts.
     */
    public Object room;
    /**
     * Written only when isGuestConnection is true, so it is ignored for other rooms.
     */
    public String distributionType;

    public ARunnableS0S2210200_6(Object cell, long anchorId, long roomId, String requestId, boolean isGuestConnection, Object room, String distributionType, int type) {
        this.type = type;
        this.cell = cell;
        this.anchorId = anchorId;
        this.roomId = roomId;
        this.requestId = requestId;
        this.isGuestConnection = isGuestConnection;
        this.room = room;
        this.distributionType = distributionType;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ARunnableS0S2210200_6.runLiveHeadShow(this);
                return;
            case 1:
                ARunnableS0S2210200_6.runFollowingHeadShow(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.type + "_" + super.toString();
    }

    /**
     * Same pattern as the other runner: an ignorable throwable is swallowed and end still runs,
     * while any other one propagates.
     */
    public static final void runLiveHeadShow(ARunnableS0S2210200_6 runnable) {
        TraceLogger.begin("LiveSkylightDoubleBigAvatarCell@ec2e.logSkyLightHeadShow$1");
        try {
            runnable.logHeadShowFromLive();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("LiveSkylightDoubleBigAvatarCell@ec2e.logSkyLightHeadShow$1");
    }

    public static final void runFollowingHeadShow(ARunnableS0S2210200_6 runnable) {
        TraceLogger.begin("FollowingLiveSkylightDoubleBigAvatarCell@23fd.logSkyLightHeadShow$1");
        try {
            runnable.logHeadShowFromFollowing();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("FollowingLiveSkylightDoubleBigAvatarCell@23fd.logSkyLightHeadShow$1");
    }

    public final void logHeadShowFromLive() {
        ParamsBuilder builder = new ParamsBuilder();
        LiveSkylightDoubleBigAvatarCell liveCell = (LiveSkylightDoubleBigAvatarCell) this.cell;
        // The live path derives enter_from_merge from the cell's list position; the following path
        // asks the cell directly.
        builder.putSanitized("enter_from_merge", FeedSkylightViewModelHelper.toEnterFrom(liveCell.getListPosition()));
        builder.putSanitized("enter_method", "live_cover");
        builder.putSanitized("action_type", "click");
        // putLong, putInt and putObject take the value first and the key second, while
        // putSanitized and putString take the key first.
        builder.putLong(this.anchorId, "anchor_id");
        builder.putLong(this.roomId, "room_id");
        builder.putSanitized("request_id", this.requestId);
        builder.putInt(liveCell.getFollowState(), "follow_status");
        FollowingInterestUser followingUser = liveCell.followingUser;
        // is_maf becomes 1 only when the relation type equals 4 and the user is not followed.
        // Relation 4 with a followed user gives 0, and any other relation or a missing
        // followingUser gives 0.
        boolean relationMatches = followingUser != null && followingUser.getRelationType() == 4;
        int isMaf;
        if (relationMatches) {
            FollowingInterestUser currentUser = liveCell.followingUser;
            // followingUser is read again here; a null user from getUser is passed on to
            // isFollowedUser as is.
            if (!UserUtils.isFollowedUser(currentUser != null ? currentUser.getUser() : null)) {
                isMaf = 1;
            } else {
                isMaf = 0;
            }
        } else {
            isMaf = 0;
        }
        builder.putInt(isMaf, "is_maf");
        // is_from_list and is_from_draw_req are always written as 0 on both paths.
        builder.putInt(0, "is_from_list");
        builder.putSanitized("is_guest_connection", this.isGuestConnection ? "1" : "0");
        LiveSkylightDoubleBigAvatarItem item = (LiveSkylightDoubleBigAvatarItem) liveCell.getItem();
        // A cell with no item still writes the room_position key, with a null value.
        builder.putObject(item != null ? Integer.valueOf(item.roomPosition) : null, "room_position");
        builder.putInt(0, "is_from_draw_req");
        // Reads the same getFollowState as follow_status at the same moment, so both keys carry
        // the same value.
        builder.putInt(liveCell.getFollowState(), "initial_follow_status");
        TuxTextView nameView = liveCell.getNameView();
        builder.putSanitized("is_miss_char", FollowingInterestCache.isMissChar(nameView) ? "1" : "0");
        SlimRoom slimRoom = (SlimRoom) this.room;
        if (slimRoom != null) {
            // Writes "1" when the room has commerce goods and "0" otherwise; commerce_permission
            // is added only when the room also has an auth status.
            builder.putString("is_ecom", !slimRoom.hasCommerceGoods ? "0" : "1");
            SlimRoom.RoomAuthStatus roomAuthStatus = ((SlimRoom) this.room).roomAuthStatus;
            if (roomAuthStatus != null) {
                builder.putInt(roomAuthStatus.commercePermission, "commerce_permission");
            }
        }
        if (this.isGuestConnection) {
            builder.putString("distribution_type", this.distributionType);
        }
        FollowingInterestUser interestUser = liveCell.followingUser;
        Integer interestUserType;
        if (interestUser != null) {
            interestUserType = interestUser.getInterestUserType();
        } else {
            interestUserType = null;
        }
        String windowTag;
        // Maps interest user type 1 to "subscription" and 2 to "live_event"; any other type, a
        // null type or a missing user gives "follow".
        if (interestUserType != null) {
            if (interestUserType.intValue() == 1) {
                windowTag = "subscription";
            } else if (interestUserType.intValue() == 2) {
                windowTag = "live_event";
            } else {
                windowTag = "follow";
            }
        } else {
            windowTag = "follow";
        }
        builder.putString("window_tag", windowTag);
        // IntRange(1, 2) is inclusive, so window_tag_type is written as 0 only for types 1 and 2
        // and left out for every other type.
        IntRange tagTypeRange = new IntRange(1, 2);
        FollowingInterestUser tagUser = liveCell.followingUser;
        if (tagUser != null) {
            Integer tagUserType = tagUser.getInterestUserType();
            if (tagUserType != null && tagTypeRange.contains(tagUserType)) {
                builder.putInt(0, "window_tag_type");
            }
        }
        FollowingInterestUser subscriptionUser = liveCell.followingUser;
        // Integer.valueOf(1).equals tolerates a null type, so is_subscription is 1 only for type 1
        // and 0 for a missing user or any other type.
        builder.putInt(subscriptionUser == null || !Integer.valueOf(1).equals(subscriptionUser.getInterestUserType()) ? 0 : 1, "is_subscription");
        builder.putString("is_ad", "0");
        builder.putString("live_window_mode", "full_screen");
        SlimRoom streamRoom = (SlimRoom) this.room;
        LiveMode streamType;
        String logStreamingType;
        // live_type falls back to "" when the room, its stream type or that type's
        // logStreamingType is null.
        if (streamRoom == null || (streamType = streamRoom.getStreamType()) == null
                || (logStreamingType = streamType.logStreamingType) == null) {
            logStreamingType = "";
        }
        builder.putString("live_type", logStreamingType);
        SlimRoom requestRoom = (SlimRoom) this.room;
        // request_ts is the room's clientAcceptanceTime boxed as a Long, or null when there is no
        // room.
        builder.putObject(requestRoom != null ? Long.valueOf(requestRoom.clientAcceptanceTime) : null, "request_ts");
        EventReporter.report(builder.params);
    }

    public final void logHeadShowFromFollowing() {
        ParamsBuilder builder = new ParamsBuilder();
        FollowingLiveSkylightDoubleBigAvatarCell followingCell = (FollowingLiveSkylightDoubleBigAvatarCell) this.cell;
        // The following path reports the cell's own enter-from value, and its follow values come
        // from getFollowStatusCode rather than getFollowState.
        builder.putSanitized("enter_from_merge", followingCell.getEnterFrom());
        builder.putSanitized("enter_method", "live_cover");
        builder.putSanitized("action_type", "click");
        builder.putLong(this.anchorId, "anchor_id");
        builder.putLong(this.roomId, "room_id");
        builder.putSanitized("request_id", this.requestId);
        builder.putInt(followingCell.getFollowStatusCode(), "follow_status");
        FollowingInterestUser interestUser = followingCell.interestUser;
        boolean relationMatches = interestUser != null && interestUser.getRelationType() == 4;
        int isMaf;
        if (relationMatches) {
            FollowingInterestUser currentUser = followingCell.interestUser;
            if (!UserUtils.isFollowedUser(currentUser != null ? currentUser.getUser() : null)) {
                isMaf = 1;
            } else {
                isMaf = 0;
            }
        } else {
            isMaf = 0;
        }
        builder.putInt(isMaf, "is_maf");
        builder.putInt(0, "is_from_list");
        builder.putSanitized("is_guest_connection", this.isGuestConnection ? "1" : "0");
        LiveSkylightDoubleBigAvatarItem item = (LiveSkylightDoubleBigAvatarItem) followingCell.getItem();
        builder.putObject(item != null ? Integer.valueOf(item.roomPosition) : null, "room_position");
        builder.putInt(0, "is_from_draw_req");
        builder.putInt(followingCell.getFollowStatusCode(), "initial_follow_status");
        TuxTextView nameView = followingCell.getNameView();
        builder.putSanitized("is_miss_char", FollowingInterestCache.isMissChar(nameView) ? "1" : "0");
        SlimRoom slimRoom = (SlimRoom) this.room;
        if (slimRoom != null) {
            builder.putString("is_ecom", !slimRoom.hasCommerceGoods ? "0" : "1");
            SlimRoom.RoomAuthStatus roomAuthStatus = ((SlimRoom) this.room).roomAuthStatus;
            if (roomAuthStatus != null) {
                builder.putInt(roomAuthStatus.commercePermission, "commerce_permission");
            }
        }
        if (this.isGuestConnection) {
            builder.putString("distribution_type", this.distributionType);
        }
        // Same window tag mapping as the live path: 1 gives "subscription", 2 gives "live_event",
        // and anything else, including null, gives "follow".
        FollowingInterestUser typeUser = followingCell.interestUser;
        Integer interestUserType = null;
        if (typeUser != null) {
            interestUserType = typeUser.getInterestUserType();
        }
        String windowTag;
        if (interestUserType != null) {
            if (interestUserType.intValue() == 1) {
                windowTag = "subscription";
            } else if (interestUserType.intValue() == 2) {
                windowTag = "live_event";
            } else {
                windowTag = "follow";
            }
        } else {
            windowTag = "follow";
        }
        builder.putString("window_tag", windowTag);
        IntRange tagTypeRange = new IntRange(1, 2);
        FollowingInterestUser tagUser = followingCell.interestUser;
        if (tagUser != null) {
            Integer tagUserType = tagUser.getInterestUserType();
            if (tagUserType != null && tagTypeRange.contains(tagUserType)) {
                builder.putInt(0, "window_tag_type");
            }
        }
        FollowingInterestUser subscriptionUser = followingCell.interestUser;
        builder.putInt(subscriptionUser == null || !Integer.valueOf(1).equals(subscriptionUser.getInterestUserType()) ? 0 : 1, "is_subscription");
        // Instead of the live path's ad, window mode, live_type and request_ts fields, this path
        // merges extra parameters carried by the room's ecommerce head tag, after every other
        // field has been put.
        SlimRoom tagRoom = (SlimRoom) this.room;
        if (tagRoom != null) {
            EcommerceRoomHeadTag ecommerceRoomHeadTag = tagRoom.ecommerceRoomHeadTag;
            if (ecommerceRoomHeadTag != null) {
                String daInfo = ecommerceRoomHeadTag.daInfo;
                if (daInfo != null) {
                    // daInfo is parsed as a JSON object into a HashMap and added to the builder
                    // only when the room, its head tag and daInfo are all non-null.
                    builder.putAll((HashMap) JsonUtils.fromJson(daInfo, HashMap.class));
                }
            }
        }
        EventReporter.report(builder.params);
    }
}
