/*
 * Layout strategy whose getItemCount always returns 2, whatever interaction-area info is passed.
 */
package app.ui;

public final class FixedPriorityMaker extends ExpandableLayoutStrategy {
    public FixedPriorityMaker(CompanionHolder companionHolder) {
        super(companionHolder);
    }

    @Override // app.ui.ExpandableLayoutStrategy
    public int getItemCount(FeedInteractionAreaInfo feedInteractionAreaInfo) {
        return 2;
    }
}
