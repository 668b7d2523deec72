/*
 * Hands a selected Aweme and the method name it was selected by to the implementer.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeSelectionCallback {
    void onAwemeSelected(Aweme aweme, String selectedMethodName);
}
