/*
 * Declares callbacks matching fragment lifecycle steps, from attach and create through view
 * creation, start, resume, pause, stop, destroy and detach, plus configuration changes, low memory
 * and state saving, each receiving the bundle, view or activity passed with that event.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public interface FragmentLifecycleCallbacks {
    void onActivityCreated(Bundle savedState);
    void onAttach(Activity activity, Fragment fragment);
    void onConfigurationChanged(Configuration configuration);
    void onCreate2(Bundle state);
    void onDestroy5();
    void onDestroyView();
    void onDetach();
    void onLowMemory();
    void onPause4();
    void onResume5();
    void onSaveState(Bundle state);
    void onStart5();
    void onStop6();
    void onViewCreated(View view, Bundle savedState);
}
