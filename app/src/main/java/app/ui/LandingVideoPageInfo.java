/*
 * Extends the item contract with a settable page number, a page total and a list of Aweme videos.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface LandingVideoPageInfo extends LandingItemInfo {
    int getPageNumber();

    int getTotalPages();

    List<Aweme> getVideoList();

    void setPageNumber(int i);
}
