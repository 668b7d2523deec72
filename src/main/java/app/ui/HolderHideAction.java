/*
 * No-argument action that hides the price and tag views of a package item holder, then returns
 * Unit.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HolderHideAction extends Lambda implements Function0 {
    public final RecyclerView.ViewHolder holder;

    public HolderHideAction(RecyclerView.ViewHolder holder) {
        super(0);
        this.holder = holder;
    }

     @Override
     public final Object invoke(){
        // The stored holder must be a PackageItemViewHolder, because any other ViewHolder type
        // fails this cast with a ClassCastException.
        LiveUtilsKt.setGone(((PackageItemViewHolder) holder).priceView);
        LiveUtilsKt.setGone(((PackageItemViewHolder) holder).tagView);
        return Unit.INSTANCE;
     }
}
