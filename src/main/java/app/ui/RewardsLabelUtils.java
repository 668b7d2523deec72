/*
 * Decides whether a rewards label is shown on a live preview and which game tag name it uses.
 * getGameTagName returns the room's game tag display name when a tag id other than -1 is present,
 * and an empty string otherwise. shouldShowRewardsLabel requires no toggle tags, an enabled
 * partnership setting, a non-empty tag name, a failed HighlightEligibility check and promoting
 * drops.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipRewardsFypTagSetting;
import com.ss.android.ugc.aweme.feed.model.live.GameTagDetail;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

public final class RewardsLabelUtils {
    public static final String getGameTagName(PreviewContextData previewContextData) {
        LiveRoomStruct roomStruct;
        GameTagDetail gameTagDetail;
        Integer num;
        // A null anywhere along the state, room or tag detail leaves the id null.
        if (previewContextData != null && (roomStruct = previewContextData.roomStruct) != null && (gameTagDetail = roomStruct.gameTagDetail) != null) {
            num = gameTagDetail.getGameTagId();
        } else {
            num = null;
        }
        LiveRoomStruct roomStruct2;
        GameTagDetail gameTagDetail2;
        String displayName;
        // A null display name also becomes empty, so the method never returns null. Example: id 7
        // with a null name gives "", and id -1 with name "X" also gives "".
        if (previewContextData == null || (roomStruct2 = previewContextData.roomStruct) == null || (gameTagDetail2 = roomStruct2.gameTagDetail) == null
                || (displayName = gameTagDetail2.getDisplayName()) == null) {
            displayName = "";
        }
        // A tag id of -1 means the room has no game tag.
        if (num != null && num.intValue() != -1) {
            return displayName;
        }
        return "";
    }

    public static final boolean shouldShowRewardsLabel(PreviewContextData previewContextData) {
        // Rooms with toggle tags never show the label, so the toggle widget and this label do not
        // appear together.
        if (BcToggleUtils.hasBcToggleTags(previewContextData)) {
            return false;
        }
        CardNameResolver.getInstance();
        CardNameResolver.resolve("ttlive_gameLiveFyf_rewardsLabel");
        CardNameResolver.getInstance();
        CardNameResolver.resolve("ttlive_gameLiveFyf_rewards2");
        if (!GameLivePartnershipRewardsFypTagSetting.INSTANCE.isInvolve()) {
            return false;
        }
        // An empty name, whether from a missing tag, an id of -1 or a null display name, hides the
        // label.
        if (getGameTagName(previewContextData).length() == 0) {
            return false;
        }
        if (HighlightEligibility.isEligible(previewContextData)) {
            return false;
        }
        // A null state never reaches this line, because its tag name is empty and it returned
        // false above.
        return previewContextData != null && LivingTipText.hasPromotingDrops(previewContextData);
    }
}
