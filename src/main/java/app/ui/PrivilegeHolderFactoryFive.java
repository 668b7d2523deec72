/*
 * Pairs layout dzn with PgcPrivilegeViewHolder, building a new holder around each view passed to
 * createHolder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeHolderFactoryFive extends ItemBinderBase2 {
    @Override
    public final int getLayoutId() {
        return R.layout.dzn;
    }

    @Override
    public final BaseViewHolder5 createHolder(View view) {
        return new PgcPrivilegeViewHolder(view);
    }
}
