/*
 * Holds the title, subtitle and price views for an auction item inside a fadeable container, along
 * with a view factory stored from the constructor.
 */
package app.ui;

import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;

public final class AuctionViewHolder<T extends ViewGroup> extends FadeableView<T, PriceInfoWithCurrency> {
    public final int layoutMode = 1;
    public final int layoutFlags = 1;
    public TuxTextView titleView;
    public TuxTextView subtitleView;
    public CurrencyTextView priceView;

    public AuctionViewHolder(ViewGroup container, BidViewFactory viewFactory) {
        super(container);

        // Only the raw ViewFactory8 type is checked at runtime; the type argument T is not
        // checked, because generics are erased.
        this.viewFactory = (ViewFactory8<T>) (ViewFactory8) viewFactory;
    }

    public final ViewFactory8<T> viewFactory;
}
