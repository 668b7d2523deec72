/*
 * Read-only view of one search result page: items, awemes, total, extra and a membership test.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface SearchResultList {
    boolean containsAweme(Aweme aweme);

    List<Aweme> getAwemeList();

    Object getExtra();

    List<Aweme> getItems();

    int getTotal();
}
