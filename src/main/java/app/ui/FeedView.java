/*
 * View contract that binds an Android View and an Aweme, then sets visibility, primary and
 * secondary text, and display type.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedView {

	void bindView(View view);

	void setVisible(boolean z);

	void setPrimaryText(String str);

	void setSecondaryText(String str);

	void bindAweme(Aweme aweme);

	void setDisplayType(DisplayType displayType);
}
