/*
 * Pairs layout dz8 with PrivilegeTextViewHolderPgc, building a new holder around each view passed
 * to createHolder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeHolderFactoryFour extends ItemBinderBase2 {
    @Override
    public final int getLayoutId() {
        return R.layout.dz8;
    }

    @Override
    public final BaseViewHolder5 createHolder(View view) {
        return new PrivilegeTextViewHolderPgc(view);
    }
}
