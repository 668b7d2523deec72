/*
 * Chapter click event named chapters_click that records the click type. When a chapter index is
 * given, it also records the rank and that chapter's title and content details.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint;

import java.util.List;

public final class ChapterClickEvent extends ChapterEventBuilder<ChapterClickEvent> {
    public ChapterClickEvent(Aweme aweme, List list) {
        // Shorthand for a click_enter click with no chapter index, so only the base fields and the
        // click type are set.
        this(aweme, list, "click_enter", null);
    }

    public ChapterClickEvent(Aweme aweme, List<SearchKeyFramePoint> list, String clickType, Integer num) {
        super("chapters_click", aweme, list);
        put("click_type", clickType);
        if (num != null) {
            int intValue = num.intValue();
            putInt(intValue, "click_chapter_rank");
            // A null lookup result skips the title and note, leaving only the rank in the event.
            SearchKeyFramePoint chapter = (SearchKeyFramePoint) ListUtils10.getOrNull(intValue, list);
            if (chapter != null) {
                put("click_chapter_title", chapter.title);
                put("click_chapter_note", chapter.contentDetails);
            }
        }
    }
}
