/*
 * Turns a list of Aweme into StoryCollectionItem wrappers tagged with the from string, dropping
 * each one StoryFeedHelper.isStoryBlocked reports as blocked.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

public final class FeedAwemeMapper {
    public static final List wrapAwemes(String from, List awemes) {
        ArrayList arrayList = new ArrayList();
        // Input order is kept; an empty list gives an empty result, and an element that is not an
        // Aweme fails the cast.
        for (Aweme aweme : (List<Aweme>) awemes) {
            if (!StoryFeedHelper.isStoryBlocked(aweme)) {
                arrayList.add(new StoryCollectionItem(aweme, from));
            }
        }
        return arrayList;
    }
}
