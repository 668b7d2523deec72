/*
 * Callback that receives the hosting FragmentActivity when an event occurs.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

public interface HostActivityListener {
    void onEvent(FragmentActivity hostActivity);
}
