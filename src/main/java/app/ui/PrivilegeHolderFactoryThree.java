/*
 * Pairs layout dzj with PgcCommunityIdentityHolder, building a new holder around each view passed
 * to createHolder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeHolderFactoryThree extends ItemBinderBase2 {
    @Override
    public final int getLayoutId() {
        return R.layout.dzj;
    }

    @Override
    public final BaseViewHolder5 createHolder(View view) {
        return new PgcCommunityIdentityHolder(view);
    }
}
