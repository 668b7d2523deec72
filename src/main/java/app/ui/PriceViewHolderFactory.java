/*
 * Item binder that pairs its layout id with PriceViewHolder; createHolder wraps each supplied view
 * in a new holder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PriceViewHolderFactory extends ItemBinderBase2 {
    @Override
    public final ItemViewHolder19 createHolder(View view) {
        return new PriceViewHolder(view);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dzc;
    }
}
