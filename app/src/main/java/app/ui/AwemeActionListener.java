/*
 * Callback pair: one receives an Aweme when it is bound, the other signals that it was recycled.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeActionListener {
    void onAwemeBound(Aweme aweme);
    void onRecycled();
}
