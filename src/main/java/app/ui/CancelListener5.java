/*
 * Relays a dialog cancel to one of two music screens, chosen by kind: kind 0 treats owner as a
 * MusicShootAssem and kind 1 as a MusicListPanelFragment, and both treat music as a MusicModel
 * whose id is passed to the owner's cancel callback.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.music.v2.assem.MusicShootAssem;
import com.ss.android.ugc.aweme.music.v2.panel.MusicListPanelFragment;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public class CancelListener5 implements DialogInterface.OnCancelListener {
    // 页面引用
    public Object owner;
    // 附加引用
    public Object music;
    // 监听器类型
    public final int kind;

    public CancelListener5(Object owner, Object music, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.music = music;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Any kind other than 0 or 1 makes cancelling do nothing.
        switch (kind) {
            case 0:
                onCancel0(this, dialog);
                break;
            case 1:
                onCancel1(this, dialog);
                break;
        }
    }

    public static final void onCancel0(CancelListener5 listener, DialogInterface dialog) {
        ((MusicShootAssem)listener.owner).onDialogAction(DialogAction.CLICK_CLOSE);
        // The close action is always reported first, but the callback is optional in this path, so
        // a null one only skips the id notification.
        if(((MusicShootAssem)listener.owner).cancelCallback != null) {
            ((MusicShootAssem)listener.owner).cancelCallback.notifyCancel(((MusicModel)listener.music).getMusicId());
        }
    }

    public static final void onCancel1(CancelListener5 listener, DialogInterface dialog) {
        ((MusicListPanelFragment)listener.owner).getCancelCallback((MusicModel)listener.music).notifyCancel(((MusicModel)listener.music).getMusicId());
    }

}
