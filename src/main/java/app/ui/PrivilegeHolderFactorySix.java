/*
 * Pairs layout dzd with SpotlightBannerViewHolder, building a new holder around each view passed
 * to createHolder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeHolderFactorySix extends ItemBinderBase2 {
    @Override
    public final int getLayoutId() {
        return R.layout.dzd;
    }

    @Override
    public final BaseViewHolder5 createHolder(View view) {
        return new SpotlightBannerViewHolder(view);
    }
}
