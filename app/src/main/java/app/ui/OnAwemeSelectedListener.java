/*
 * Callback interface with one method that receives a selected Aweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface OnAwemeSelectedListener {
    void onAwemeSelected(Aweme aweme);
}
