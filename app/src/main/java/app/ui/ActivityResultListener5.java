/*
 * Callback contract for forwarding an activity result together with the fragment it concerns.
 */
package app.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public interface ActivityResultListener5 {

    void onActivityResult(int requestCode, int resultCode, Intent intent, Fragment fragment);
}
