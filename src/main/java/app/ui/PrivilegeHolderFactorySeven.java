/*
 * Pairs layout dz2 with PrivilegeHolderSix, building a new holder around each view passed to
 * createHolder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeHolderFactorySeven extends ItemBinderBase2 {
    @Override
    public final int getLayoutId() {
        return R.layout.dz2;
    }

    @Override
    public final BaseViewHolder5 createHolder(View view) {
        return new PrivilegeHolderSix(view);
    }
}
