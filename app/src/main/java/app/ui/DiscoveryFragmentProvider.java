/*
 * Lets callers check availability and attach an aweme with a path.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface DiscoveryFragmentProvider {
    boolean isAvailable();

    void attachAweme(Aweme aweme, String path);
}
