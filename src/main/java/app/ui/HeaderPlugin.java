/*
 * The base class for header plugins. Subclasses must implement view binding with its config; the
 * lifecycle, reset and tab-switch hooks default to doing nothing.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class HeaderPlugin {
    public abstract void bindView(View view, ViewConfig3 cfg);

    public void onCreate() {
    }

    public void onDetach() {
    }

    public void onFragmentSwitched(int position, Fragment tab) {
    }

    public void onResume() {
    }

    public void onReset() {
    }

    public void onViewCreated(View view, Fragment fragment) {
    }
}
