/*
 * Chapter show event that carries only the base builder's fields, under the event name
 * chapters_show.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint;

import java.util.List;

public final class ChapterShowEvent extends ChapterEventBuilder<ChapterShowEvent> {
    public ChapterShowEvent(Aweme aweme, List<SearchKeyFramePoint> list) {
        super("chapters_show", aweme, list);
    }
}
