/*
 * Listener that hands activity results to AddToDspServiceProxy together with the fragment and its
 * activity, and drops results that arrive without a fragment.
 */
package app.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class ActivityResultForwarder2 implements ActivityResultListener5 {

    public static final ActivityResultForwarder2 INSTANCE = new ActivityResultForwarder2();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent, Fragment ref) {
        // A null fragment leaves no activity to resolve, so the result is ignored.
        if (ref == null) {
            return;
        }
        HostActivity activity = ref.getActivity();

        // The last argument is always passed as null.
        AddToDspServiceProxy.INSTANCE.handleActivityResult(
                activity, ref, requestCode, resultCode, intent, null);
    }
}
