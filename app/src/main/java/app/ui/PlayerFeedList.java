/*
 * Read access to a feed's Awemes by position, its current item and index, its size, and page
 * holders looked up by id.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface PlayerFeedList {
    Aweme getAwemeAt(int position);

    int indexOfAweme(Aweme aweme);

    Aweme getCurrentAweme();

    int getCurrentIndex();

    int getItemCount();

    PageInfo4 getCurrentHolder();

    PageInfo4 getHolderById(String holderId);
}
