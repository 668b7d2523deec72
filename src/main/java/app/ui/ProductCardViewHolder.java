/*
 * Holds one horizontal product card row on the product page and looks up its image, title, price
 * and action icon views once, at construction. Its view comes from the view model's product card
 * renderer, or is a FallbackView when the renderer returns none. AddToCartParamsBuilder reads its
 * pageSource and viewModel when it builds add-to-cart tracking.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;
import com.ss.android.ugc.tiktok.lite.R;

import itemview.ItemViewProvider2;

/**
 * Horizontal product card ViewHolder.
 */
public final class ProductCardViewHolder extends RecyclerView.ViewHolder {

    public final ItemViewProvider2 itemViewProvider;
    public final ECBaseFragment fragment;
    public final PdpViewModel viewModel;
    public final String pageSource;
    public final SmartImageView productImage;
    public final TuxTextView titleText;
    public final TuxTextView priceText;
    public final TuxIconView actionIcon;

    public ProductCardViewHolder(ViewGroup parent, PdpViewModel viewModel,
                                 String pageSource, ECBaseFragment fragment,
                                 ItemViewProvider2 itemViewProvider) {
        // A static helper builds the view because nothing may run before super.
        super(createItemView(parent, viewModel));
        this.fragment = fragment;
        this.itemViewProvider = itemViewProvider;
        this.viewModel = viewModel;
        this.pageSource = pageSource;

        // Each lookup searches the view returned by createItemView, so these ids must exist in the
        // renderer's layout.
        this.productImage = itemView.findViewById(R.id.r9u);
        this.titleText = itemView.findViewById(R.id.r_z);
        this.priceText = itemView.findViewById(R.id.ra8);
        this.actionIcon = itemView.findViewById(R.id.a8_);
    }

    // Uses the renderer's view, or a FallbackView when it gives none.
    private static View createItemView(ViewGroup parent, PdpViewModel viewModel) {
        ItemRenderer renderer = (ItemRenderer) viewModel.getItemRenderers().productCardRenderer.getValue();
        View view = (View) renderer.createView(parent.getContext(), Boolean.TRUE);
        if (view == null) {
            view = new FallbackView(parent.getContext());
        }
        return view;
    }
}
