/*
 * Interface for holding a LiveDialogFragment and exposing a FragmentManager.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.LiveDialogFragment;

public interface DialogHolder3 {
    LiveDialogFragment getDialog();
    void setDialog(LiveDialogFragment dialog);
    FragmentManager getFragmentManager();
}
