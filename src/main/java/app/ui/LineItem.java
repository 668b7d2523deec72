/*
 * Recommendation list entry whose type is LINE, which the adapter shows through a LineViewHolder.
 */
package app.ui;

public final class LineItem extends RecommendItem2 {
    @Override
    public final RecommendItemType getItemType() {
        return RecommendItemType.LINE;
    }
}
