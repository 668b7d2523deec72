/*
 * Lifecycle observer that also exposes its dialog, whether that dialog is showing, and a way to
 * dismiss it.
 */
package app.ui;

import androidx.lifecycle.LifecycleObserver;

import com.bytedance.android.live.design.app.LiveDialog;

public interface LiveDialogObserver extends LifecycleObserver {
    LiveDialog getDialog();

    boolean isDialogShowing();

    void dismiss();
}
