/*
 * Callback interface handed the hosting FragmentActivity through onHostAttached.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

public interface HomeTabHostListener {
    void onHostAttached(
        FragmentActivity hostActivity
    );
}
