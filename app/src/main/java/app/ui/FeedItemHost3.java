/*
 * Mask event source that also exposes ad display info, an Aweme and a hosting Fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedItemHost3 extends MaskEventSource {
    AdDisplayInfo getDisplayInfo();

    Aweme getAweme();

    Fragment getFragment();
}
