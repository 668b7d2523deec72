/*
 * Handles a click on a feed icon, given the icon view, a flag, the Aweme, feed parameters and the
 * host fragment, and returns a boolean.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedIconActionListener {

    boolean onIconClick(TuxIconView imageView, boolean z, Aweme aweme, FeedParam2 feedParam2, Fragment fragment);
}
