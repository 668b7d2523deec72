/*
 * Describes the friends feed view, which callers query for its state and drive by setting items,
 * refreshing, scrolling, showing messages and reporting visibility changes.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface FriendsFeedView {
    boolean isActive();

    void setAwemes(List<? extends Aweme> list, boolean z);

    boolean isLoading();

    int indexOf(Aweme aweme);

    boolean hasData();

    void refresh();

    void onVisibilityChanged(boolean z);

    void showMessage(String str, boolean z);

    String getEnterFrom();

    void scrollToTop();
}
