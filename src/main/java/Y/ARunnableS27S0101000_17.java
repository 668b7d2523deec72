/*
 * Runs one of seven deferred UI tasks, chosen by the constructor's type code, with the object slot
 * as target and the int slot as argument. Types 0 to 2 report into a container's data channel
 * whether a face is absent. Type 3 smooth-scrolls a recycler view, type 4 plays a level-up shine
 * animation on a user level view, type 5 selects a tab, and type 6 posts a network status into a
 * fragment's data channel. Every branch except type 5 runs between trace begin and end and
 * rethrows throwables the exception filter does not swallow.
 */
package Y;

import app.ui.TabLayoutItem;
import app.ui.TraceLogger;
import app.ui.ExceptionFilter;
import app.ui.LiveEventFactory;
import app.ui.EventLogBuilder;
import app.ui.ViewUtils5;
import app.ui.LiveCenterMainView;
import app.ui.LiveSheetHeaderView;
import app.ui.UserLevelState;
import app.ui.FeedbackAnimationListener;
import app.ui.ServiceLocator26;
import app.ui.LivePreviewContainer;
import app.ui.VideoModeContainer;
import app.ui.PreviewWidgetHost;
import app.ui.ImageLoader9;
import app.ui.AnimationConfig4;
import app.ui.UserLevelView;
import app.ui.TabLayout6;

import com.bytedance.android.live.broadcast.api.NetworkStatus;
import com.bytedance.android.live.effect.api.FaceDetectEvent;
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService;
import com.bytedance.android.livesdk.broadcast.video.VideoBroadcastInteractionFragment;
import com.bytedance.android.livesdk.livesetting.level.GiftPanelAnimatorConfig;
import com.bytedance.android.livesdk.livesetting.level.UserLevelSettings;
import com.bytedance.android.livesdkapi.host.IHostResource;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

public class ARunnableS27S0101000_17 implements Runnable {
    /**
     * Selects the branch in run(); codes outside 0 to 6 do nothing.
     */
    public final int $t;
    public Object l0;
    /**
     * In types 0 to 2, zero or less means no face. Type 3 reads it as a list position, type 5 as a
     * tab position, type 4 as a level and type 6 as a status value.
     */
    public int i1;

    public ARunnableS27S0101000_17(Object target, int value, int type) {
        this.$t = type;
        this.l0 = target;
        this.i1 = value;
    }

    public static final void run$0(ARunnableS27S0101000_17 runnable) {
        TraceLogger.begin("VideoModeContainer@8970.detectListener$1$1");
        try {
            DataChannel dataChannel = ((LivePreviewContainer) runnable.l0).dataChannel;
            if (dataChannel != null) {
                // A zero or negative i1 posts true under the FaceDetectEvent key. With no data
                // channel the post is skipped and nothing else happens.
                boolean noFace = runnable.i1 <= 0;
                dataChannel.putBoolean(FaceDetectEvent.class, noFace);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("VideoModeContainer@8970.detectListener$1$1");
    }

    public static final void run$1(ARunnableS27S0101000_17 runnable) {
        TraceLogger.begin("VideoModeContainerRevision@ec60.detectListener$1$1");
        try {
            DataChannel dataChannel = ((VideoModeContainer) runnable.l0).dataChannel;
            if (dataChannel != null) {
                // Same rule as type 0, applied to a different container class.
                boolean noFace = runnable.i1 <= 0;
                dataChannel.putBoolean(FaceDetectEvent.class, noFace);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("VideoModeContainerRevision@ec60.detectListener$1$1");
    }

    public static final void run$2(ARunnableS27S0101000_17 runnable) {
        TraceLogger.begin("VideoModeSimpleContainer@7233.detectListener$1$1");
        try {
            DataChannel dataChannel = ((PreviewWidgetHost) runnable.l0).dataChannel;
            if (dataChannel != null) {
                // Same rule again, for a third container class.
                boolean noFace = runnable.i1 <= 0;
                dataChannel.putBoolean(FaceDetectEvent.class, noFace);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("VideoModeSimpleContainer@7233.detectListener$1$1");
    }

    public static final void run$3(ARunnableS27S0101000_17 runnable) {
        TraceLogger.begin("LiveCenterMainView@9a36.dispatchUpdatesToMainRecyclerView$3");
        // Smooth-scrolls the main recycler view to adapter position i1.
        try {
            ((LiveCenterMainView) runnable.l0).getRecyclerViewFromXml().smoothScrollToPosition(runnable.i1);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveCenterMainView@9a36.dispatchUpdatesToMainRecyclerView$3");
    }

    public static final void run$4(ARunnableS27S0101000_17 runnable) {
        TraceLogger.begin("UserLevelPanel@7018.shineAnimation$runnable$1");
        try {
            runnable.playShineAnimation();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("UserLevelPanel@7018.shineAnimation$runnable$1");
    }

    public static final void run$5(ARunnableS27S0101000_17 runnable) {
        LiveSheetHeaderView liveSheetHeaderView = (LiveSheetHeaderView) runnable.l0;
        int position = runnable.i1;
        TraceLogger.begin("LiveSheetHeaderView@af51.setTabBarItemList$1L");
        TabLayout6 tabLayout6 = liveSheetHeaderView.tabs;
        // A missing tab layout, or no tab at position i1, ends the trace and returns without
        // selecting anything.
        if (tabLayout6 == null) {
            TraceLogger.end("LiveSheetHeaderView@af51.setTabBarItemList$1L");
            return;
        }
        TabLayoutItem tabItem = tabLayout6.getTabAt(position);
        if (tabItem == null) {
            TraceLogger.end("LiveSheetHeaderView@af51.setTabBarItemList$1L");
            return;
        }
        tabItem.select();
        TraceLogger.end("LiveSheetHeaderView@af51.setTabBarItemList$1L");
    }

    public static final void run$6(ARunnableS27S0101000_17 runnable) {
        TraceLogger.begin("VideoBroadcastInteractionFragment@9445.observeTTNetworkStatusChange$1$2");
        try {
            DataChannel dataChannel = ((VideoBroadcastInteractionFragment) runnable.l0).aiLabel;
            if (dataChannel == null) {
                dataChannel = null;
            }
            // i1 is stored under the NetworkStatus key of the fragment's channel.
            dataChannel.putInt(NetworkStatus.class, runnable.i1);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("VideoBroadcastInteractionFragment@9445.observeTTNetworkStatusChange$1$2");
    }

    /**
     * Picks an animation channel and resource name from the level settings and shows the level
     * icon border. It then builds an auto-playing animation that hides itself on end and sends an
     * event saying whether the host has a resource for the channel. Only after that event is the
     * animation played.
     */
    public final void playShineAnimation() {
        List<GiftPanelAnimatorConfig> list = UserLevelSettings.INSTANCE.getUserLevelConfig().giftPanelAnimatorConfig;
        // Both names stay empty when the config list is null or no grade fits, and the animation
        // is still built and played with those empty names.
        String str = "";
        int defaultExist = 0;
        String str2;
        if (list != null) {
            str2 = "";
            int matchedGrade = 0;
            // picks the lowest configured grade that is not below the current level
            for (GiftPanelAnimatorConfig giftPanelAnimatorConfig : list) {
                if (giftPanelAnimatorConfig != null) {
                    int level = this.i1;
                    int grade = giftPanelAnimatorConfig.grade;
                    // A matchedGrade of 0 means nothing has matched yet, and null entries are
                    // skipped. For example, level 5 with grades 3, 10 and 7 rejects 3, takes 10,
                    // then replaces it with 7, leaving grade 7's channel and light name.
                    if (level <= grade && (matchedGrade > grade || matchedGrade == 0)) {
                        str = giftPanelAnimatorConfig.channel;
                        str2 = giftPanelAnimatorConfig.lightName;
                        matchedGrade = grade;
                    }
                }
            }
        } else {
            str2 = "";
        }
        UserLevelView userLevelView = (UserLevelView) this.l0;
        ViewUtils5.setVisibility(userLevelView.levelIconBorder, 0);
        AnimationConfig4 builder = new AnimationConfig4();
        builder.autoPlay = true;
        builder.targetView = userLevelView.levelIconBorder;
        builder.channel = str;
        builder.resourceName = str2;
        builder.hideOnEnd = true;
        builder.listener = new FeedbackAnimationListener(userLevelView, 4);
        IHostResource iHostResource = ServiceLocator26.getService(IHostResource.class);
        // is_exist is 1 only when the resource service is available and reports the chosen
        // channel, otherwise 0. An empty channel is still looked up.
        int exist = iHostResource != null ? iHostResource.hasResource(str) ? 1 : 0 : defaultExist;
        UserLevelState userLevelInfo = ServiceLocator26.getService(IUserLevelService.class).getUserLevelInfo();
        // The reported grade falls back to -1 when no level info is returned.
        int userGrade = userLevelInfo != null ? userLevelInfo.level : -1;
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_user_level_gecko_resource_exist");
        event.setChannelGlobals();
        event.putValue(exist, "is_exist");
        event.putValue("gift_panel_level_upgrade", "scene");
        event.putValue(userGrade, "grade");
        event.send();
        ImageLoader9.play(builder);
    }

    @Override
    public final void run() {
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            case 4:
                run$4(this);
                return;
            case 5:
                run$5(this);
                return;
            case 6:
                run$6(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return $t + "_" + super.toString();
    }
}
