/*
 * On click, copies the boxed flag into CapsuleCounter.INSTANCE. It then asks RoomSwitchApi to set
 * switch 6 to true for the room held in the widget's data channel. The request runs through
 * IoMainSchedulerTransformer, with one consumer for success and one for error.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.adminsetting.RoomSwitchApi;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.widgets.LiveWidget;

/**
 * OnClickListener：回写标志，并通过 RoomSwitchApi 把当前房间的开关 6 设为 true。
 */
public final class MatchSwitchConfirmListener implements DialogInterface.OnClickListener {
    public final ValueBox<Boolean> flag;
    public final LiveWidget widget;

    /**
     * Takes a raw ValueBox; the field is typed ValueBox<Boolean>, so the caller must pass a
     * Boolean box.
     */
    public MatchSwitchConfirmListener(ValueBox flag, MatchBaseWidget widget) {
        this.flag = flag;
        this.widget = widget;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Runs before the network request, so the flag is written even if the request later fails.
        CapsuleCounter.INSTANCE.setEnabled(flag.element);
        DataChannel dataChannel = widget.dataChannel;
        ServiceLocator12.getInstance().getClass();
        // The service is cast to RoomSwitchApi on the next line.
        Object service = ServiceLocator12.getService(RoomSwitchApi.class);

        RoomSwitchApi api = (RoomSwitchApi) service;
        Room room = LiveUtilsKt.getRoom(dataChannel);
        // Falls back to room id 0 when the data channel holds no room, and the request is still
        // sent.
        long roomId = room != null ? room.getId() : 0L;

        // With two consumers, the first receives the result and the second receives any error from
        // the stream.
        api.updateSwitch(roomId, 6, true, 0L)
                .compose(new IoMainSchedulerTransformer())
                .subscribe(TakeStageReceiveGiftSetting1Consumer.INSTANCE, TakeStageGiftSettingConsumer.INSTANCE);
    }
}
