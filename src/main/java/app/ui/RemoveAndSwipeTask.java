/*
 * Runnable that works on a play fragment hosted in a LiveRoomFragment. It moves the room pager one
 * item in the host's swipe direction, shows a toast, and for the "end" action reports a delete
 * event and an exit. It acts only when the host has a page controller, a pager and a non-empty
 * room provider that is neither a search nor a multi-id provider. An out-of-range target or a busy
 * page state ends the run with no toast, and swipedAway is left unset in that case.
 */
package app.ui;

import Y.SwipeRoomRunnable;

import com.bytedance.android.livesdk.LiveRoomFragment;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.list.MultiRoomIdListProvider;
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting;
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RemoveAndSwipeTask implements Runnable {
    public final LivePlayFragment fragment;
    public final long roomId;
    public final boolean delayPost;
    /**
     * The constructor sets this true for every instance, so the page-state check always applies.
     */
    public final boolean swipeEnabled;
    public final int toastResId;
    public final String action;

    @Override
    public final void run() {
        LivePlayFragment fragment = this.fragment;
        long roomId = this.roomId;
        boolean delay = this.delayPost;
        boolean swipe = this.swipeEnabled;
        int toastRes = this.toastResId;
        String action = this.action;
        String rn = LivePlayFragment._pnsPageId;
        Room room;
        TraceLogger.begin("LivePlayFragment@afba.removeAndSwipe$1L");
        if (fragment.parentHost != null) {
            LiveRoomFragment dc = (LiveRoomFragment) fragment.parentHost;
            if (dc.pageController != null && dc.roomPager != null) {
                if (dc.roomProvider != null && !ListHelper.isEmpty(dc.roomProvider.getRooms())) {
                    if (!(dc.roomProvider instanceof SearchRequestState) && !(dc.roomProvider instanceof MultiRoomIdListProvider)) {
                        if (!dc.tryExitToSkylightFeed()) {
                            int tabId = dc.roomPager.getCurrentItem();
                            // swipeForward picks the direction. At item 4, the target is 5 when
                            // going forward and 3 when going back.
                            int nextTab = dc.swipeForward ? tabId + 1 : tabId - 1;
                            LiveLogger.logDebug("removeAndSwipeItem", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("cur ->").append(tabId).append(" next ->").append(nextTab).append("  total ->").append(dc.roomProvider.size())));
                            // Example: going back from item 0 gives -1, and going forward from the
                            // last item gives size. Both end the run here.
                            if (nextTab < 0 || nextTab >= dc.roomProvider.size() || swipe && dc.pageController.pageState != 0) {
                                TraceLogger.end("LivePlayFragment@afba.removeAndSwipe$1L");
                                return;
                            }
                            RoomPager pager = dc.roomPager;
                            if (pager == null) {
                                TraceLogger.end("LivePlayFragment@afba.removeAndSwipe$1L");
                                return;
                            }
                            // Scrolling is switched off before the jump, and this task never
                            // switches it back on itself.
                            pager.scrollEnabled = false;
                            pager.jumpToItem(nextTab, 0, 0, true, false);
                            // The post goes to the pager view with a 100 ms delay and hands
                            // SwipeRoomRunnable the host, the room id and 0.
                            if (delay) {
                                HandlerHook.viewPostDelay(dc.roomPager, new SwipeRoomRunnable(dc, roomId, 0), 100L);
                            }
                        }
                        // The toast still shows when the host exits to the skylight feed instead
                        // of jumping.
                        ToastHelper.showToast(toastRes);
                        if (EqualsHelper.isSame(action, "end") && fragment.liveRoomState != null) {
                            room = fragment.currentRoom;
                            DataChannel dataChannel = fragment.dataChannel;
                            if (room != null) {
                                // A room without an owner reports anchor id 0.
                                long userId = room.getOwner() != null ? room.getOwner().getId() : 0L;
                                long deletedRoomId = room.getId();
                                LiveEventBuilder event = LiveEventFactory.createSampledEvent("livesdk_finish_delete", LiveLogSampleConfigSetting.getSAMPLE_100());
                                event.putValue(deletedRoomId, "delete_room_id");
                                event.putValue(userId, "delete_anchor_id");
                                event.putValue("auto_skip", "delete_type");
                                // Events on the buried-field list are sent with reduced plus
                                // common params. All other events are sent with full params.
                                if (!BuriedFieldReductionSetting.INSTANCE.isBuriedField(event.getEventName())) {
                                    event.fillFullParams();
                                    event.report();
                                } else {
                                    event.fillReducedParams();
                                    event.fillCommonParams();
                                    event.reportReduced();
                                }
                                LiveExitTracker.trackExit(dataChannel, "toast_swipe");
                            }
                        }
                        fragment.swipedAway = true;
                    }
                }
            }
        }
        TraceLogger.end("LivePlayFragment@afba.removeAndSwipe$1L");
    }

    /**
     * There is no parameter for swipeEnabled, and the boolean given here only controls the delayed
     * post.
     */
    public RemoveAndSwipeTask(LivePlayFragment fragment, long roomId, boolean b, int i, String s) {
        this.fragment = fragment;
        this.roomId = roomId;
        this.delayPost = b;

        swipeEnabled = true; // force true
        toastResId = i;
        action = s;
    }
}
