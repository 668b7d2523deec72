/*
 * Provides six orderings chosen by the constructor's integer. compare casts both arguments to the
 * type its case expects and passes one key from each to CompareUtils.compareValues. Unknown types
 * compare every pair as equal.
 */
package Y;

import X.BannerInfo8;
import X.CompareUtils;
import X.IntervalProvider;

import com.ss.android.ugc.aweme.bubble.record.BubbleRecord;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel;
import com.ss.android.ugc.aweme.feed.model.survey.Option;

import java.util.Comparator;

public class SortComparator46 implements Comparator {
    public final int type;

    public SortComparator46(int i) {
        this.type = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return CompareUtils.compareValues(((BubbleRecord) obj).showTime, ((BubbleRecord) obj2).showTime);
            case 1:
                // Only the interval start is compared, so ties on start are not broken by any
                // other field.
                return CompareUtils.compareValues(((IntervalProvider) obj).getInterval().start, ((IntervalProvider) obj2).getInterval().start);
            case 2:
                // Newest first.
                return CompareUtils.compareValues(((EditorProAIGCMediaItemModel) obj2).creationTime,
                        ((EditorProAIGCMediaItemModel) obj).creationTime);
            case 3:
                // Newest first.
                return CompareUtils.compareValues(((EditorProAIGCMediaItemModel) obj2).creationTime,
                        ((EditorProAIGCMediaItemModel) obj).creationTime);
            case 4:
                // Ascending by the banner's order field.
                return CompareUtils.compareValues(((BannerInfo8) obj).order, ((BannerInfo8) obj2).order);
            case 5:
                return CompareUtils.compareValues(((Option) obj).getId(), ((Option) obj2).getId());
            default:
                return 0;
        }
    }
}
