/*
 * Listener for activity lifecycle steps: preparation, creation with saved state, and destruction.
 */
package app.ui;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

public interface ActivityLifecycleListener4 {
   void onPrepare();

   void onDestroy(FragmentActivity activity);

   void onCreate(FragmentActivity activity, Bundle savedInstanceState);
}
