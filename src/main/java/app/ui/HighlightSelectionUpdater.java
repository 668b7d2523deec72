/*
 * State reducer that rebuilds the highlight page's section list so that the video whose fragmentId
 * equals targetId carries a new status, enabled flag and play URL. It walks every section and
 * copies only HIGHLIGHT-type sections with a rewritten item list, leaving the other sections
 * unchanged. The rebuilt item is made once and kept in the shared targetBox, so any later match
 * and the caller see that same instance. The rebuilt list is wrapped in a ResultHolder and placed
 * in a copy of the incoming state.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HighlightSelectionUpdater extends Lambda implements Function1 {
    public final List<LiveHighlightPagerItem> sections;

    public final long targetId;

    /**
     * Shared holder for the rebuilt target item. If it already holds a value when invoke runs,
     * that value is reused and no new copy is made.
     */
    public final ObjectRef<HighlightVideoItem> targetBox;

    public final int status;

    public final boolean enabled;
    /**
     * An empty string keeps the item's existing revivePlayUrl, and any other value replaces it.
     */
    public final String overrideUrl;

    /**
     * Null leaves failTipEnable as the copy produced it.
     */
    public final Boolean failTipEnable;
    public HighlightSelectionUpdater(List<LiveHighlightPagerItem> sections, long targetId, ObjectRef<HighlightVideoItem> targetBox, int status, boolean enabled, String overrideUrl, Boolean failTipEnable) {
        super(1);
        this.sections = sections;
        this.targetId = targetId;
        this.targetBox = targetBox;
        this.status = status;
        this.enabled = enabled;
        this.overrideUrl = overrideUrl;
        this.failTipEnable = failTipEnable;
    }

    @Override
    public final Object invoke(Object o) {
        LiveHighlightState state = (LiveHighlightState) o;
        ArrayList sections0 = new ArrayList(CollectionUtils.collectionSizeOrDefault(sections, 10));
        final Iterator poll = sections.iterator();
        while (poll.hasNext()) {
            LiveHighlightPagerItem fileHolder = (LiveHighlightPagerItem) poll.next();
            if (fileHolder.type == ReplayTabType.HIGHLIGHT.getValue()) {
                List items = fileHolder.items;
                ArrayList entries = new ArrayList(CollectionUtils.collectionSizeOrDefault(items, 10));
                Iterator iterator1 = items.iterator();
                while (iterator1.hasNext()) {
                    HighlightVideoItem item = (HighlightVideoItem) iterator1.next();
                    HighlightVideoItem newItem;
                    if (item.fragmentId == targetId) {
                        if (targetBox.element == null) {
                            String revivePlayUrl;
                            if (overrideUrl.length() == 0) {
                                revivePlayUrl = item.revivePlayUrl;
                            } else {
                                revivePlayUrl = overrideUrl;
                            }
                            HighlightVideoItem newItem0 = HighlightVideoItem.copy(item, status, enabled, revivePlayUrl, false, null, -29360129, 31);
                            if (failTipEnable != null) {
                                newItem0.failTipEnable = failTipEnable;
                            }
                            targetBox.element = newItem0;
                            new SuccessResult2<HighlightVideoItem>(newItem0);
                        }
                        newItem = targetBox.element;
                        // Falls back to the unchanged item only while targetBox is still empty.
                        if (newItem == null) {
                            newItem = item;
                        }
                    } else {
                        newItem = item;
                    }
                    entries.add(newItem);
                }
                // HIGHLIGHT sections are copied with the rebuilt entries list, and other section
                // types are added as they came in.
                fileHolder = LiveHighlightPagerItem.copy(fileHolder, null, entries, 11);
            }
            sections0.add(fileHolder);
        }

        ResultHolder resultHolder = new ResultHolder(sections0);
        // Only the ResultHolder wrapping the rebuilt sections is supplied to the state copy.
        return LiveHighlightState.copy(state, null, null, resultHolder, null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, 524283);
    }
}
