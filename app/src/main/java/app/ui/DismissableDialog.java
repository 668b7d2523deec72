/*
 * Contract for a dialog that can be shown under a tag, dismissed, queried for visibility and
 * observed on dismissal.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

public interface DismissableDialog {
   boolean isVisible();

   void show(FragmentManager manager, String tag);

   void dismiss();

   void setOnDismissListener(DialogInterface.OnDismissListener listener);
}
