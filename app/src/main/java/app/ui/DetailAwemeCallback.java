/*
 * Callback interface for clicks on an item's bottom or top description view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface DetailAwemeCallback {
    void onClickBottomDesc(Aweme aweme, View view);

    void onClickTopDesc(Aweme aweme, View view);
}
