/*
 * Casts a fragment to SlashPageHost when it implements that interface, and otherwise returns null.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class FragmentUtils4 {
    public static final SlashPageHost asCustomFragment(Fragment fragment) {
        if (fragment instanceof SlashPageHost) {
            return (SlashPageHost) fragment;
        }
        return null;
    }
}
