/*
 * Plain holder for what a bind call receives: an Aweme, a fragment and a tag that defaults to
 * empty.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AnchorBindData {
    public Aweme aweme;
    public Fragment fragment;
    public String tag = "";
}
