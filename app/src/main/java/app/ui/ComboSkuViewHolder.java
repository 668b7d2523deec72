/*
 * Holds the views of one bundle SKU row: the view passed in, plus one image view and two text
 * views looked up by id once when the holder is built, so binding needn't search the layout again.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ComboSkuViewHolder extends RecyclerView.ViewHolder {
    public final View view;
    public final SmartImageView skuImageView;
    public final TuxTextView skuTitleView;
    public final TuxTextView propsView;

    /**
     * findViewById returns null for an id missing from the inflated layout, and each cast assumes
     * the found view has the declared type.
     */
    public ComboSkuViewHolder(View view) {
        super(view);
        this.view = view;
        this.skuImageView = (SmartImageView) view.findViewById(R.id.us_order_submit_customize_bundle_sku_img);
        this.skuTitleView = (TuxTextView) view.findViewById(R.id.us_order_submit_customize_sku_title);
        this.propsView = (TuxTextView) view.findViewById(R.id.us_order_submit_customize_sku_props);
    }
}
