/*
 * Placeholder presenter that never consumes back presses and returns a new, empty Fragment on
 * every call.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class EmptyFragmentProvider implements BroadcastPresenter2 {

    @Override
    public final boolean onBackPressed() {
        return false;
    }

    @Override
    public final Fragment getFragment() {
        return new Fragment();
    }
}
