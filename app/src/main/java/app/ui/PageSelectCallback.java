/*
 * Single-method callback interface that is handed an Aweme through onAwemeSelected.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface PageSelectCallback {
    void onAwemeSelected(Aweme aweme);
}
