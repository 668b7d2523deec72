/*
 * Show and hide callbacks for an Aweme, plus a long duration query.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeCallback3 {
    void onShow(Aweme aweme);

    long getAwemeDuration(Aweme aweme);

    void onHide(Aweme aweme);
}
