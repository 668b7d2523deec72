package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

/**
 * What a live dialog's button does with the dialog it belongs to (dismiss it, cancel it, act and
 * close it).
 */
public interface DialogAction4 {
    void onAction(LiveDialog dialog);
}
