/*
 * Exposes the current Aweme feed item to components that need it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface HasAweme {
    Aweme getAweme();
}
