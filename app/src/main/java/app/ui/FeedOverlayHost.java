/*
 * Overlay container that can also supply an Aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedOverlayHost extends OverlayContainer {
    Aweme getAweme();
}
