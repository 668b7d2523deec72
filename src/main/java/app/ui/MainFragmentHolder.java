/*
 * Wraps one MainFragment so it can be passed around as a HomeFragmentTag.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.MainFragment;

public final class MainFragmentHolder implements HomeFragmentTag {
    public final MainFragment fragment;

    public MainFragmentHolder(MainFragment fragment) {
        this.fragment = fragment;
    }
}
