/*
 * Recommendation list entry whose type is GOAL_LYNX, which the adapter builds as a gift card row.
 */
package app.ui;

public final class GoalLynxItem extends RecommendItem2 {
    @Override
    public final RecommendItemType getItemType() {
        return RecommendItemType.GOAL_LYNX;
    }
}
