/*
 * Callback that receives a selected fragment together with its index.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public interface FragmentSelectedListener {
    void onFragmentSelected(int index, Fragment fragment);
}
