/*
 * Peels wrapper layers off a fragment to reach the page inside. Whenever a layer yields null, it
 * falls back to the original input.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public final class FragmentUnwrapper {
    public static final Fragment unwrapFragment(Fragment originFragment) {
        if (originFragment == null) {
            return null;
        }
        Fragment fragment;
        // A FeedFragmentHost's hosted fragment is unwrapped once more if it is itself a
        // TabPanelHost. A plain TabPanelHost is unwrapped one level.
        if (originFragment instanceof FeedFragmentHost) {
            Fragment hosted = ((FeedFragmentHost) originFragment).getHostedFragment();
            if (hosted instanceof TabPanelHost) {
                fragment = ((TabPanelHost) hosted).getFragment();
            } else {
                fragment = hosted;
            }
        } else if (!(originFragment instanceof TabPanelHost)) {
            return originFragment;
        } else {
            fragment = ((TabPanelHost) originFragment).getFragment();
        }
        // Either getter returning null gives back the original, so the result is null only for
        // null input.
        if (fragment == null) {
            return originFragment;
        }
        return fragment;
    }
}
