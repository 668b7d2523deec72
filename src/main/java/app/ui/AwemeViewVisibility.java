/*
 * Shows or hides a view depending on whether AwemeFilter7 accepts the item, passing 0 or 8 to
 * ViewUtils2.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeViewVisibility {
    public static void setVisibleForAweme(View view, Aweme aweme) {
        if (AwemeFilter7.isVisible(aweme)) {
            ViewUtils2.setVisibilityOf(0, view);
        } else {
            ViewUtils2.setVisibilityOf(8, view);
        }
    }
}
