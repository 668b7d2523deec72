/*
 * Pairs an Android context with access to the current feed item.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeContextHolder extends ContextHolder7 {
    Aweme getAweme();
}
