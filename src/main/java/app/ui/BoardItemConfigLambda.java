/*
 * Callback for an item view, which must be a BoardItemView2. It copies the board item's fully
 * customized content into the view's config, then asks the display view's view model to show the
 * effect board on that view.
 */
package app.ui;

import com.bytedance.android.livesdk.model.BoardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardItemConfigLambda extends Lambda implements Function1<Object, Unit> {
    public final BoardItem item;
    public final BoardDisplayView displayView;
    @Override
    public final Unit invoke(Object itemView) {
        ((BoardItemView2) itemView).getConfig().fullyCustomizedContent = item.fullyCustomizedContent;
        // Runs after the config copy, so the view passed in already carries the item's content.
        displayView.getViewModel().showEffectBoard((BoardItemView2) itemView, displayView.getContext());
        return Unit.INSTANCE;
    }

    public BoardItemConfigLambda(BoardDisplayView pres, BoardItem bi) {
        super(1);
        this.item = bi;
        this.displayView = pres;
    }
}
