/*
 * Recommendation list entry whose type is LOAD_MORE, which the adapter shows through a
 * LoadMoreViewHolder.
 */
package app.ui;

public final class LoadMoreItem extends RecommendItem2 {
    @Override
    public final RecommendItemType getItemType() {
        return RecommendItemType.LOAD_MORE;
    }
}
