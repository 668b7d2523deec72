/*
 * Dialog button handler for entering a room from a list: on click it logs the click, forwards the
 * captured context, config, current room, room list, listener and RoomStatusSource to
 * LiveWatcher.enterRoomFromList, then dismisses the dialog.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.List;

/**
 * 弹窗按钮的点击监听，点击后交给LiveWatcher处理房间列表并关闭弹窗。
 */
public final class LiveSwitchDialogClickListener implements DialogInterface.OnClickListener {

    public final Context context;

    public final LiveWatcher watcher;

    public final EnterRoomConfig config;

    public final LiveRoomStruct liveroomStruct;

    public final List<LiveRoomStruct> structs;

    public final LiveRoomListener listener;

    public final RoomStatusSource requestSetting;

    public LiveSwitchDialogClickListener(Context context, LiveWatcher watcher, EnterRoomConfig config,
            LiveRoomStruct liveroomStruct, List<LiveRoomStruct> struct, LiveRoomListener listener,
            RoomStatusSource requestSetting) {
        this.context = context;
        this.watcher = watcher;
        this.config = config;
        this.liveroomStruct = liveroomStruct;
        this.structs = struct;
        this.listener = listener;
        this.requestSetting = requestSetting;
    }

    /**
     * The button index is not read, so any button using this listener enters from the list; if
     * enterRoomFromList throws, dismiss is skipped and the dialog stays open.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogUtils.logDialogClick(context);
        watcher.enterRoomFromList(context, config, liveroomStruct, structs, listener, requestSetting);
        dialogInterface.dismiss();
    }
}
