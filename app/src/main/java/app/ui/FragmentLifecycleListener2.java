/*
 * A callback contract told when a fragment is created and when its view is created, each time with
 * the saved state.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public interface FragmentLifecycleListener2 {
    void onFragmentCreated(Fragment fragment, Bundle savedInstanceState);
    void onFragmentViewCreated(View view, Bundle savedInstanceState);
}
