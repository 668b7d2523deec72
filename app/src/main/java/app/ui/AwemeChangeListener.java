/*
 * Callback contract with a single method that receives an updated Aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeChangeListener {
    void onAwemeUpdated(Aweme aweme);
}
