/*
 * Contract for a post-mode profile screen: it is configured with category, event type, page type,
 * source and transparency, shown or hidden, given an author or aweme, reset, and given data
 * callbacks.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

public interface PostModeProfileView {
    void addCallback(DataListener2 callback);

    void reset();

    void setCategory(String category);

    void setEventType(String type);

    void setPageType(String type);

    void setSource(String from);

    void setTransparent(Boolean transparent);

    void setVisible(boolean visible);

    void showAuthor(User author, boolean flag);

    void showAweme(Aweme aweme);

    boolean isViewValid();
}
