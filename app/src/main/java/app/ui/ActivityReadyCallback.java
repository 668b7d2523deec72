/*
 * Single-method callback that receives a FragmentActivity from whoever invokes it.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

public interface ActivityReadyCallback {

    void onActivityReady(FragmentActivity activity);
}
