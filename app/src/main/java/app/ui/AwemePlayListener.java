/*
 * Callback pair: one receives the Aweme whenever it changes, the other signals a start.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemePlayListener {
    void onAwemeChanged(Aweme aweme);
    void onStart();
}
