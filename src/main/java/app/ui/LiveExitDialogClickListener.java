/*
 * Dialog button handler that carries everything needed to enter a room: on click it logs the
 * click, passes the captured activity, config, room, id list and extra map to
 * LiveWatcher.enterRoom, then dismisses the dialog.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

import java.util.List;
import java.util.Map;

/**
 * 弹窗按钮的点击监听，点击后交给LiveWatcher处理并关闭弹窗。
 */
public final class LiveExitDialogClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public final LiveWatcher watcher;

    public final EnterRoomConfig config;

    public final LiveRoomStruct struct;

    public final List<Long> roomIds;

    public final Map<String, String> extra;

    public LiveExitDialogClickListener(Activity activity, LiveWatcher watcher, EnterRoomConfig config, LiveRoomStruct struct,
            List<Long> roomIds, Map<String, String> extra) {
        this.activity = activity;
        this.watcher = watcher;
        this.config = config;
        this.struct = struct;
        this.roomIds = roomIds;
        this.extra = extra;
    }

    /**
     * The button index is ignored, so every button bound to this listener does the same; dismiss
     * runs only after enterRoom returns.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogUtils.logDialogClick(activity);
        watcher.enterRoom(activity, config, struct, roomIds, extra);
        dialogInterface.dismiss();
    }
}
