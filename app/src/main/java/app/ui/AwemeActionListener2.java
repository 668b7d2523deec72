/*
 * Callback contract reporting a click on an Aweme with two int arguments, and a dismissal.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeActionListener2 {
    void onAwemeClick(int i, int i2, Aweme aweme);

    void onDismissed();
}
