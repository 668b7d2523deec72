/*
 * Describes an item in a click-search result list that callers can query for its view, position,
 * feed data and type, select or clear, release, and feed touch events to.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

public interface ClickSearchItem {

    View getItemView();

    int getPosition2();

    Aweme getAweme();

    SearchResultParam getSearchParam();

    boolean isPlayable();

    void select(int position);

    void clearState();

    void release3();

    boolean isSelected();

    void onTouchEvent(MotionEvent event);

    int getViewType();
}
