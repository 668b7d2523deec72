/*
 * Holds two room-related tasks in one runnable: type 0 loads the room owner's avatar thumbnail
 * into an ImageView, and type 1 reports an analytics event after a draw from a drawer tab. The
 * fields take a different meaning per type: room is a Room or an EnterRoomConfig, extra is an
 * ImageView or a second EnterRoomConfig, and fromDrawer is either the drawer-origin flag or the
 * draw direction. Each path wraps its work in begin and end trace markers.
 */
package app.task;

import app.ui.AvatarImageLoader;
import app.ui.DisplayUtils;
import app.ui.EventLogBuilder;
import app.ui.ImageLoaderFactory;
import app.ui.ImageRequestBuilder;
import app.ui.LiveEventFactory;
import Y.ServiceLocator;
import app.ui.TraceLogger;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.android.live.programmedlive.IProgrammedLiveService;
import com.bytedance.android.live.userinfowidget.IUserInfoWidgetService;
import com.bytedance.android.livesdk.livesetting.performance.LivePreloadRoomImageSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.ss.android.ugc.tiktok.lite.R;

public class RoomTaskRunnable implements Runnable {
    public final int taskType;
    public Object helper;
    public Object room;
    /**
     * For type 0, true forces the fallback avatar loader; for type 1, it reports the draw action
     * as down, and false as up.
     */
    public boolean fromDrawer;
    public Object extra;

    public RoomTaskRunnable(Object helper, Object room, boolean fromDrawer, Object extra, int type) {
        this.taskType = type;
        this.helper = helper;
        this.room = room;
        this.fromDrawer = fromDrawer;
        this.extra = extra;
    }

    public static final void runUserInfoLike(RoomTaskRunnable task) {
        Room room = (Room) task.room;
        boolean fromDrawer = task.fromDrawer;
        ImageView imageView = (ImageView) task.extra;
        TraceLogger.begin("UserInfoLikeHelper@baf5.<init>$1L");
        // Without a room, an owner or an avatar thumbnail, nothing is loaded and only the trace is
        // closed.
        if (room != null && room.getOwner() != null && room.getOwner().getAvatarThumb() != null) {
            IUserInfoWidgetService iUserInfoWidgetService = ServiceLocator.getService(IUserInfoWidgetService.class);
            // The circular custom request is used only when the user-info widget service exists
            // and says not to show user info, the room is not programmed live, and the task did
            // not come from the drawer. Every other case falls back to AvatarImageLoader with the
            // same placeholder.
            if (iUserInfoWidgetService != null && !iUserInfoWidgetService.shouldShowUserInfo(room)
                    && !ServiceLocator.getService(IProgrammedLiveService.class).isProgrammedLive() && !fromDrawer) {
                // The request loads every URL of the owner's avatar thumbnail, drawn as a
                // centre-cropped circle with placeholder el6 until the image arrives.
                ImageRequestBuilder requestBuilder = ImageLoaderFactory.getInstance().load(room.getOwner().getAvatarThumb().getUrls());
                requestBuilder.roundAsCircle = true;
                requestBuilder.scaleType = ImageView.ScaleType.CENTER_CROP;
                requestBuilder.placeholderRes = R.drawable.el6;
                // When avatar preloading is off, the request is also resized to a 32 by 32 dp
                // square, converted to pixels by DisplayUtils.dp2px.
                if (!LivePreloadRoomImageSetting.INSTANCE.getConfig().preloadAvatar) {
                    int width = (int) DisplayUtils.dp2px(32.0f);
                    int height = (int) DisplayUtils.dp2px(32.0f);
                    requestBuilder.width = width;
                    requestBuilder.height = height;
                    requestBuilder.resizeEnabled = true;
                }
                requestBuilder.into(imageView);
            } else {
                AvatarImageLoader.loadAvatar(imageView, room.getOwner().getAvatarThumb(), R.drawable.el6);
            }
            // The trace is closed here before the early return, so the closing call below runs
            // only on the no-avatar path.
            TraceLogger.end("UserInfoLikeHelper@baf5.<init>$1L");
            return;
        }
        TraceLogger.end("UserInfoLikeHelper@baf5.<init>$1L");
    }

    public static final void runLogRoomDraw(RoomTaskRunnable task) {
        EnterRoomConfig enterRoomConfig = (EnterRoomConfig) task.room;
        EnterRoomConfig enterRoomConfig2 = (EnterRoomConfig) task.extra;
        boolean z = task.fromDrawer;
        TraceLogger.begin("LiveRoomLog@51df.logRoomDraw$1L");
        // The event fires only when the room was opened from a drawer, the drawer tab name is
        // non-empty, and the inner-feed suggestion value differs between the config in room and
        // the config in extra.
        if (enterRoomConfig.drawParams.openLiveFromDrawer && !TextUtils.isEmpty(enterRoomConfig.mRoomsData.openLiveFromDrawerTab)
                && enterRoomConfig.mRoomsData.drawerTabInnerFeedSuggest != enterRoomConfig2.mRoomsData.drawerTabInnerFeedSuggest) {
            EventLogBuilder event = LiveEventFactory.createEvent("livesdk_explore_draw_to_recommend_success");
            // putValue takes the value first and the key second, so each line reads value then
            // key.
            event.putValue(enterRoomConfig.mRoomsData.openLiveFromDrawerTab, "from_drawer_tab");
            event.putValue(enterRoomConfig.mRoomsData.enterFromMerge, "enter_from_merge");
            event.putValue(enterRoomConfig.mRoomsData.enterMethod, "enter_method");
            // fromDrawer has the meaning of draw direction here: true is reported as down, false
            // as up.
            event.putValue(z ? "down" : "up", "draw_action");
            event.report();
        }
        TraceLogger.end("LiveRoomLog@51df.logRoomDraw$1L");
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                runUserInfoLike(this);
                return;
            case 1:
                runLogRoomDraw(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return taskType + "_" + super.toString();
    }
}
