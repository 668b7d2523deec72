/*
 * Single-method contract for any object that can hand out an Aweme on request.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeProvider {
    Aweme getAweme();
}
