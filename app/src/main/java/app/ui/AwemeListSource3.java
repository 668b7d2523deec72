/*
 * Abstracts a list of Aweme items that can be read by position, searched by id, replaced wholesale
 * and refreshed.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public interface AwemeListSource3 {
    List<Aweme> getAwemeList();

    int getCount();

    Aweme getItem(int i);

    /**
     * Resolves an aweme id to its position in the list; IndexLookupFunction calls this through a
     * holder's source.
     */
    int indexOfAwemeId(String awemeId);

    void notifyDataSetChanged();

    void setData(List<? extends Aweme> list);
}
