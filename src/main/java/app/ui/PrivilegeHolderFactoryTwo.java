/*
 * Pairs layout dyv with BannerViewHolder3, building a new holder around each view passed to
 * createHolder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeHolderFactoryTwo extends ItemBinderBase2 {
    @Override
    public final int getLayoutId() {
        return R.layout.dyv;
    }

    @Override
    public final BaseViewHolder5 createHolder(View view) {
        return new BannerViewHolder3(view);
    }
}
