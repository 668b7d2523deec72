/*
 * Supplies a new product holder on each request by asking the shared SugPoolHolder's factory to
 * build one for that holder's container view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ProductHolderPool extends ViewHolderPool3 {
    public final SugPoolHolder poolHolder;

    public ProductHolderPool(SugPoolHolder sugPoolHolder) {
        this.poolHolder = sugPoolHolder;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder() {
        return this.poolHolder.factory.createProductHolder(this.poolHolder.container);
    }
}
