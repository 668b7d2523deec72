/*
 * Describes one kind of feed item: an item type code, a filter choosing which feed items belong to
 * it, a view creator and a cell data creator.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public class FeedItemSpec {
    public final Function1<AwemeFeedItem, Boolean> filter;
    public final int itemType;
    public final Function1<FeedCellParams, PageInfo4> cellDataCreator;
    public final Function1<CellRequestParams, View> viewCreator;

    /**
     * Arguments arrive as type, filter, view creator, then cell data creator; unchecked casts
     * narrow the wildcard function types to the field types.
     */
    public FeedItemSpec(int i, Function1<? super AwemeFeedItem, Boolean> function1, Function1<? super CellRequestParams, ? extends View> function12, Function1<? super FeedCellParams, ? extends PageInfo4> function13) {
        this.itemType = i;
        this.filter = (Function1<AwemeFeedItem, Boolean>) function1;
        this.viewCreator = (Function1<CellRequestParams, View>) function12;
        this.cellDataCreator = (Function1<FeedCellParams, PageInfo4>) function13;
    }
}
