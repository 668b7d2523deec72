/*
 * Decides whether something on screen should block a popup. For the first blocker found, it
 * returns a pair of a reason label and false. It returns null when nothing blocks or when either
 * input is null. Checks run in a fixed order: subscription state, casting or an overridden follow
 * state, a drawer context, then a list of visibility channels read from the DataChannel.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.PollVisibleChannel;
import com.bytedance.android.live.ToolBarShareVisibleChannel;
import com.bytedance.android.live.gift.FastGiftVisibleChannel;
import com.bytedance.android.live.gift.GiftDialogVisibilityChannel;
import com.bytedance.android.live.gift.GiftGuideWidgetVisibilityChannel;
import com.bytedance.android.live.liveinteract.match.business.event.MvpDialogVisibleChannel;
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestVisibleChannel;
import com.bytedance.android.live.room.UserProfileShowingChannel;
import com.bytedance.android.live.wallet.model.ReChargeDialogOnShow;
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdk.dataChannel.FullScreenSurveyShowing;
import com.bytedance.android.livesdk.dataChannel.KeyboardStatusChannel;
import com.bytedance.android.livesdk.dataChannel.RemindFollowDialogVisibilityChannel;
import com.bytedance.android.livesdk.dataChannel.SubscribeWebOnShow;
import com.bytedance.android.livesdk.rank.api.OnlineAudienceRankListDialogVisibilityChannel;
import com.bytedance.android.livesdk.rank.api.RankListDialogVisibilityChannel;
import com.bytedance.android.livesdkapi.depend.event.FollowGuideBottomCardShow;
import com.bytedance.android.livesdkapi.depend.event.FollowGuidePinCardShow;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.Pair;

public final class PopupBlockerResolver {

    public static final int DEFAULT_VALUE = 0;

    public static Pair<String, Boolean> resolveBlockingPopup(Context context, DataChannel dataChannel) {
        // Null here also means "no blocker", so a caller cannot tell missing inputs apart from a
        // clear screen.
        if (dataChannel == null) return null;
        if (context == null) return null;

        if (AppThreadUtils.isTrue(ServiceLocator.getService(ISubscribeService.class).getSubscribeConfig().subscribed)) {
            return new Pair<>("subscribe", false);
        }

        // Casting and an overridden follow state share the single label "dialog".
        if (CastStatsReporter.INSTANCE.isCasting()
                || FollowStateManager.getInstance().isOverridden()) {
            return new Pair<>("dialog", false);
        }

        // Judged from the simple class name of context, so a wrapped context is judged by the
        // wrapper's class, not the activity inside it.
        if (ActivityUtils.isDrawerClass(context.getClass().getSimpleName())) {
            return new Pair<>("drawer", false);
        }

        // Order matters because the first visible channel decides the label: if the gift dialog
        // and the keyboard both show, the result is ("GiftDialogVisibilityChannel", false).
        List<Class> candidates = ListUtils.listOf(new Class[]{
                UserProfileShowingChannel.class,
                GiftDialogVisibilityChannel.class,
                KeyboardStatusChannel.class,
                RankListDialogVisibilityChannel.class,
                OnlineAudienceRankListDialogVisibilityChannel.class,
                FastGiftVisibleChannel.class,
                MultiGuestVisibleChannel.class,
                PollVisibleChannel.class,
                ToolBarShareVisibleChannel.class,
                MvpDialogVisibleChannel.class,
                ReChargeDialogOnShow.class,
                SubscribeWebOnShow.class,
                FollowGuidePinCardShow.class,
                FollowGuideBottomCardShow.class,
                RemindFollowDialogVisibilityChannel.class,
                GiftGuideWidgetVisibilityChannel.class,
                FullScreenSurveyShowing.class
        });

        for (Class<?> channelClass : candidates) {
            @SuppressWarnings("unchecked")
            Boolean visible = (Boolean) dataChannel.getValue((Class) channelClass);
            if (AppThreadUtils.isTrue(visible)) {
                // The label is the channel's simple class name; the Boolean in every returned pair
                // is false.
                return new Pair<>(channelClass.getSimpleName(), false);
            }
        }

        return null;
    }
}
