/*
 * Callback pair run when an activity is entered and when it is exited.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

public interface ActivityCallback2 {
   void onEnter(FragmentActivity activity);

   void onExit();
}
