/*
 * Lets an implementing object expose the Aweme it holds through one getter.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeHolder2 {
    Aweme getAweme();
}
