/*
 * Holds one MiniGameFragment in a public final field, fixed once at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

public final class MiniGameFragmentHolder {
    public final MiniGameFragment fragment;

    public MiniGameFragmentHolder(MiniGameFragment fragment) {
        this.fragment = fragment;
    }
}
