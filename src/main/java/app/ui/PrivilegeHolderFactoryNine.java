/*
 * Pairs layout dz_ with PrivilegeDetailViewHolder2, building a new holder around each view passed
 * to createHolder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeHolderFactoryNine extends ItemBinderBase2 {
    @Override
    public final int getLayoutId() {
        return R.layout.dz_;
    }

    @Override
    public final BaseViewHolder5 createHolder(View view) {
        return new PrivilegeDetailViewHolder2(view);
    }
}
