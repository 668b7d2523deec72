/*
 * Routes a click to the holder's onLinkClick with the URL fixed at construction; the clicked view
 * is not used.
 */
package app.ui;

import android.view.View;

public final class ProductCardClickListener2 implements View.OnClickListener {
    public final ProductCardActions holder;
    public final String url;

    public ProductCardClickListener2(ProductCardActions holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        holder.onLinkClick(url);
    }
}
