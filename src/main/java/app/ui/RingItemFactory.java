/*
 * Builds the RingItem models shown as avatar rings: following rings for live users and story rings
 * for feed items. A following ring picks its avatar, takes room and owner ids from the cached live
 * room and checks for a link-mic audience. It is then given RED_RING, the default colour and a
 * live icon config. A story ring gets BRAND_RING with a drawable border when story type is enabled
 * for the author, otherwise GRAY_RING with the caller's colour, and carries no icon config.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser;

import java.util.List;

public final class RingItemFactory {
    public static RingItem createFollowingRing(SkylightFollowingItem followingItem, HighRelationValueConfig config) {

        UrlModel imageModel;
        // Only LiveSkylightDoubleBigAvatarItem can show another user's avatar; every other item
        // falls back to its own user thumbnail, and so does a missing room, link-mic or list.
        if (followingItem instanceof LiveSkylightDoubleBigAvatarItem) {
            LiveSkylightDoubleBigAvatarItem doubleAvatarItem = (LiveSkylightDoubleBigAvatarItem) followingItem;
            SlimRoom room = doubleAvatarItem.interestUser.getSlimRoom();
            if (room != null) {
                SlimRoom.LinkMic linkMic = room.getLinkMic();
                if (linkMic != null) {
                    List<User> followedUsers = linkMic.followedList;
                    SlimRoom room2;
                    SlimRoom.LinkMic linkMic2;
                    List<User> followedUsers2;
                    User followerUser;
                    ImageModel followerAvatar;
                    // With two or more linked followed users, show the first one's avatar
                    if (followedUsers != null && followedUsers.size() >= 2
                            && (room2 = doubleAvatarItem.interestUser.getSlimRoom()) != null
                            && (linkMic2 = room2.getLinkMic()) != null
                            && (followedUsers2 = linkMic2.followedList) != null
                            && (followerUser = ListProtector.get(followedUsers2, 0)) != null
                            && (followerAvatar = followerUser.getAvatarThumb()) != null) {
                        // The live ImageModel is copied field by field into a UrlModel, the type
                        // the RingItem receives as its image.
                        imageModel = new UrlModel();
                        imageModel.setUri(followerAvatar.getUri());
                        imageModel.setUrlList(followerAvatar.getUrls());
                        imageModel.setWidth(followerAvatar.width);
                        imageModel.setHeight(followerAvatar.height);
                    } else {
                        imageModel = followingItem.getUser().getUser().getAvatarThumb();
                    }
                } else {
                    imageModel = followingItem.getUser().getUser().getAvatarThumb();
                }
            } else {
                imageModel = followingItem.getUser().getUser().getAvatarThumb();
            }
        } else {
            imageModel = followingItem.getUser().getUser().getAvatarThumb();
        }
        FollowingInterestCache followingInterestCache = FollowingInterestCache.INSTANCE;
        FollowingInterestUser followingInterestUser = followingItem.getUser();

        followingInterestCache.getClass();
        // The room comes from FollowingInterestCache; with no cached room, both id and anchorId
        // stay null.
        SlimRoom slimRoom = FollowingInterestCache.getLiveRoom(followingInterestUser);
        Long id = null;
        Long anchorId = null;
        if (slimRoom != null) {
            id = slimRoom.getId();
            anchorId = slimRoom.getOwnerUserId();
        }

        // This reads the room attached to the user itself, not the cached one used for the ids.
        SlimRoom userSlimRoom = followingItem.getUser().getSlimRoom();
        boolean hasMic = false;
        if (userSlimRoom != null) {
            com.bytedance.android.livesdkapi.depend.model.live.SlimRoom.LinkMic linkMic = userSlimRoom.getLinkMic();
            if (linkMic != null && linkMic.audienceIdList != null) {
                // hasAudience is true when the link-mic audience list has one or more entries; a
                // null room, link-mic or list leaves it false.
                hasMic = linkMic.audienceIdList.size() >= 1;
            }
        }

        SkylightLiveIconConfig iconConfig = new SkylightLiveIconConfig(config, 62);
        iconConfig.roomId = id;
        iconConfig.anchorId = anchorId;
        iconConfig.enabled = true;
        iconConfig.hasAudience = hasMic;
        RingBorder border = new RingBorder(null, RingItem.defaultColorLazy.getValue(), 15);
        // Every following ring uses RED_RING, whatever the item subtype.
        RingItem ringItem = new RingItem(imageModel, followingItem, border, BackgroundMode2.RED_RING, followingItem.getUser().getUser(), iconConfig);
        return ringItem;
    }

    public static RingItem createAwemeRing(Context context, AwemeFeedItem awemeFeedItem, int color) {
        // The providers' filters use the same isStoryTypeEnabled check, while BaseRingProvider's
        // fallback item is one that failed it.
        BackgroundMode2 ringType = StoryFeedHelper.isStoryTypeEnabled(AwemeExtKt.getAuthorUid(awemeFeedItem.aweme)) ? BackgroundMode2.BRAND_RING : BackgroundMode2.GRAY_RING;

        UrlModel imageModel = awemeFeedItem.aweme.getAuthor().getAvatarThumb();

        RingBorder ringBorder;
        if (ringType == BackgroundMode2.BRAND_RING) {
            StoryLoader storyLoader = AppServices.instance.getStoryLoader();

            // The border is a drawable from the StoryLoader service, built with two colours from
            // ColorRes; the caller's color is not used on this branch.
            ringBorder = new RingBorder(null, storyLoader.createBorderDrawable(context, ColorRes.getColor(), ColorRes.getColor()), 15);
        } else {
            // The gray ring's border is just the tab colour passed in by the caller.
            ringBorder = new RingBorder(Integer.valueOf(color), null, 23);
        }

        // The null last argument leaves story rings without a live icon config.
        RingItem ringItem = new RingItem(imageModel, awemeFeedItem, ringBorder, ringType, awemeFeedItem.aweme.getAuthor(), null);
        return ringItem;
    }
}
