/*
 * Runs the follow-up work after a live room is entered, using the fragment held by the listener.
 * When the enter info carries a room, it first requests the treasure box and, if a setting allows,
 * the short-touch data. It then tells the room function service. Only when the fragment has a play
 * event listener does it show the Ec preview (if the controller allows it). After that it sends
 * the same enter-success details to that listener and to every room status listener from the watch
 * service.
 */
package app.ui;

import com.bytedance.android.live.function.IRoomFunctionService;
import com.bytedance.android.live.shorttouch.service.IShortTouchService;
import com.bytedance.android.livesdk.api.revenue.treasurebox.ITreasureBoxService;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveShortTouchApiMergeSetting;
import com.bytedance.android.livesdk.watch.ILiveRoomStatusNewListener;
import com.bytedance.android.livesdk.watch.IWatchLiveService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.HashMap;

public final class EnterSuccessTask implements Runnable {
  /**
   * Source of the fragment whose data channel, configs, preview controller and play event listener
   * the run reads.
   */
  public final LivePlayEnterListener listener;
  public final RoomEnterInfo enterInfo;
  /**
   * Passed as the time to the short-touch request. The enter-success callbacks use the fragment's
   * enterRoomStartTime instead.
   */
  public final long enterTime;
  public final Room room;

  public EnterSuccessTask(LivePlayEnterListener livePlayEnterListener, RoomEnterInfo roomEnterInfo, long enterTime, Room room) {
    this.listener = livePlayEnterListener;
    this.enterInfo = roomEnterInfo;
    this.enterTime = enterTime;
    this.room = room;
  }

    @Override
    public final void run() {
        LivePlayEnterListener newEnterRoomListener = this.listener;
        RoomEnterInfo info = this.enterInfo;
        long time = this.enterTime;
        Room enteredRoom = this.room;
        TraceUtils.beginSection("LivePlayFragment@afba.newEnterRoomListener$1$doOnEnterSucceed$1L");
        // Only the treasure box and short-touch requests depend on info.room and its owner. Every
        // later step uses the task's own room.
        if (info.room != null) {
            ITreasureBoxService treasureBoxService = ServiceManager.getService(ITreasureBoxService.class);
            Long roomId = info.room.getId();
            String secUid = info.room.getOwner().getSecUid();
            LivePlayFragment fragment = newEnterRoomListener.fragment;
            treasureBoxService.requestTreasureBox(roomId, secUid, fragment.dataChannel, fragment, true);
            if (LiveShortTouchApiMergeSetting.INSTANCE.enableRequestWhenEnterSuccess()) {
                ServiceManager.getService(IShortTouchService.class)
                        .requestShortTouch(newEnterRoomListener.fragment.dataChannel, time, newEnterRoomListener.fragment);
            }
        }
        // Runs whether or not info.room was set.
        IRoomFunctionService roomFunctionService = ServiceManager.getService(IRoomFunctionService.class);
        LivePlayFragment fragment = newEnterRoomListener.fragment;
        roomFunctionService.onEnterRoomSucceed(fragment, enteredRoom, fragment.dataChannel);
        LivePlayFragment currentFragment = newEnterRoomListener.fragment;
        // Without a play event listener there is no preview and no enter-success callback,
        // including those to the watch service listeners.
        if (currentFragment.playEventListener != null) {
            // Read once, then wrapped in a new RoomStatusExtraParams for each callback.
            String extra = (String) currentFragment.dataChannel.get(RoomStatusExtraChannel.class);
            EcPreviewController ecPreviewController = newEnterRoomListener.fragment.ecPreviewController;
            // The preview is shown, and its room_id reported, before any listener hears of the
            // entry. So hasShownEcPreviewCard is read after this step.
            if (ecPreviewController != null && ecPreviewController.checkEcPreview(3, enteredRoom)) {
                EcPreviewController controller = newEnterRoomListener.fragment.ecPreviewController;
                String eventSource = LiveLogHelper.getEventSource();
                EnterRoomConfig config = newEnterRoomListener.fragment.enterRoomConfig;
                controller.showEcPreview(enteredRoom, eventSource, config.mRoomsData.actionType, config.mECData.ecCommonExtraParam);
                // The report map holds one entry, room_id, set to the entered room's id.
                HashMap<String, Object> params = new HashMap<>();
                params.put("room_id", enteredRoom.getId());
                newEnterRoomListener.fragment.ecPreviewController.reportEnterParams(params);
            }
            LivePlayFragment targetFragment = newEnterRoomListener.fragment;
            CompositePlayListener playEventListener = targetFragment.playEventListener;
            long startTime = targetFragment.enterRoomStartTime;
            String eventSource = LiveLogHelper.getEventSource();
            EnterRoomConfig config = newEnterRoomListener.fragment.enterRoomConfig;
            EnterRoomConfig.ECWrapData ecData = config.mECData;
            playEventListener.onEnterSuccess(targetFragment, enteredRoom, startTime, eventSource, ecData.hasShownEcPreviewCard,
                    config.mRoomsData.actionType, new RoomStatusExtraParams(extra), ecData.ecCommonExtraParam);
            // Each status listener gets the same arguments as the play event listener, re-read
            // from the fragment on every pass.
            for (ILiveRoomStatusNewListener statusListener : ServiceManager.getService(IWatchLiveService.class).getRoomStatusListeners()) {
                LivePlayFragment listenerFragment = newEnterRoomListener.fragment;
                long listenerStartTime = listenerFragment.enterRoomStartTime;
                String listenerEventSource = LiveLogHelper.getEventSource();
                EnterRoomConfig listenerConfig = newEnterRoomListener.fragment.enterRoomConfig;
                EnterRoomConfig.ECWrapData listenerEcData = listenerConfig.mECData;
                statusListener.onEnterSuccess(listenerFragment, enteredRoom, listenerStartTime, listenerEventSource,
                        listenerEcData.hasShownEcPreviewCard, listenerConfig.mRoomsData.actionType,
                        new RoomStatusExtraParams(extra), listenerEcData.ecCommonExtraParam);
            }
        }
        TraceUtils.endSection("LivePlayFragment@afba.newEnterRoomListener$1$doOnEnterSucceed$1L");
    }
}
