/*
 * Holds a fixed set of 17 Boolean visibility channel classes for gifts, polls, slots, cards,
 * guides and the explore drawer. As a set it has no order and no duplicates. It shares only seven
 * entries with the channel list in PopupBlockerResolver: fast gift, poll, full-screen survey, both
 * follow guide cards, gift guide widget and remind-follow. Adding a channel to one list does not
 * add it to the other.
 */
package app.ui;

import com.bytedance.android.live.PollVisibleChannel;
import com.bytedance.android.live.gift.FastGiftVisibleChannel;
import com.bytedance.android.live.gift.GiftGuideWidgetVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.CustomPollCardVisibility;
import com.bytedance.android.livesdk.dataChannel.CustomizedPerksCardVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.FullScreenSurveyShowing;
import com.bytedance.android.livesdk.dataChannel.LiveEventCardVisibility;
import com.bytedance.android.livesdk.dataChannel.PublicScreenGiftPollStateVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.PublicScreenNormalPollStateVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.RemindFollowDialogVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.SubGoalCardVisibilityChannel;
import com.bytedance.android.livesdk.slot.FrameL2SlotVisibilityChannel;
import com.bytedance.android.livesdk.slot.FrameL3SlotVisibilityChannel;
import com.bytedance.android.livesdkapi.depend.event.FollowGuideBottomCardShow;
import com.bytedance.android.livesdkapi.depend.event.FollowGuidePinCardShow;
import com.bytedance.android.livesdkapi.depend.event.LiveExploreDrawerShowChannel;
import com.bytedance.android.livesdkapi.depend.event.LiveGoalPinCardVisibilityChannel;
import com.bytedance.ies.sdk.datachannel.Channel;

import java.util.Set;

public final class PopupChannelRegistry {

    /**
     * The element type assumes each listed channel carries a Boolean, but the raw Class array
     * means the compiler does not check that assumption.
     */
    public static final Set<Class<? extends Channel<Boolean>>> CHANNELS =
            ArrayUtils.toSet(new Class[]{
                    FastGiftVisibleChannel.class,
                    PollVisibleChannel.class,
                    LiveExploreDrawerShowChannel.class,
                    FrameL2SlotVisibilityChannel.class,
                    FrameL3SlotVisibilityChannel.class,
                    SubGoalCardVisibilityChannel.class,
                    CustomPollCardVisibility.class,
                    FullScreenSurveyShowing.class,
                    PublicScreenNormalPollStateVisibilityChannel.class,
                    PublicScreenGiftPollStateVisibilityChannel.class,
                    FollowGuidePinCardShow.class,
                    FollowGuideBottomCardShow.class,
                    GiftGuideWidgetVisibilityChannel.class,
                    CustomizedPerksCardVisibilityChannel.class,
                    RemindFollowDialogVisibilityChannel.class,
                    LiveEventCardVisibility.class,
                    LiveGoalPinCardVisibilityChannel.class
            });
}
