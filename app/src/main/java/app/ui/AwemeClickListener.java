/*
 * Callback that receives a clicked Aweme, its view and a string argument.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemeClickListener {
    void onAwemeClick(Aweme aweme, View view, String str);
}
