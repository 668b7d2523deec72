/*
 * Returns the itemId of the item bound to the given holder, or null when nothing has been bound
 * yet.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HighlightItemIdProvider extends LambdaBase implements Function0 {
    public final HighlightViewHolder holder;

    public HighlightItemIdProvider(HighlightViewHolder viewHolder) {
        super(0);
        this.holder = viewHolder;
    }

    @Override
    public final Object invoke() {
        ESportsHighLightItemUiState uiState = this.holder.item;
        if (uiState != null) {
            return uiState.itemId;
        }
        return null;
    }
}
