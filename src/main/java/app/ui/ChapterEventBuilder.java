/*
 * Base builder for chapter show and click events. It records the Aweme id, the chapter titles
 * joined by commas, the chapter count, an optional token type and the Aweme's log fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint;

import java.util.List;

public class ChapterEventBuilder<T extends ChapterEventBuilder<T>> extends BaseEventObject<T> {

    public ChapterEventBuilder(String eventName, Aweme aweme, List<SearchKeyFramePoint> chapters) {
        super(eventName);

        int size = chapters.size();
        setAwemeId(aweme.getAid());
        StringBuilder titles = new StringBuilder();
        int idx = 0;
        for (Object o : chapters) {
            int index = idx + 1;
            // Guards the running index against int overflow, which is only reachable after more
            // than Integer.MAX_VALUE elements.
            if (idx < 0) {
                CollectionsJVM.throwIndexOverflow();
                throw null;
            }
            SearchKeyFramePoint chapter = (SearchKeyFramePoint) o;
            // A null title is appended by StringBuilder as the text "null".
            String str = chapter.title;
            titles.append(str);
            // A comma goes only between titles: chapters A, B, C give "A,B,C", with no trailing
            // separator, and an empty list gives "".
            if (idx < size - 1) {
                titles.append(",");
            }
            idx = index;
        }
        put("chapters_title", titles.toString());
        putInt(size, "chapters_num");
        String tokenType = SearchTokenHelper.getTokenType(aweme);
        if (tokenType != null) {
            put("token_type", tokenType);
        }
        putAll(AwemeLogExtractor.extract(aweme, false));
    }
}
