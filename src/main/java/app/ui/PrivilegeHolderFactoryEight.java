/*
 * Pairs layout dz4 with PgcSubDiscordViewHolder, building a new holder around each view passed to
 * createHolder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeHolderFactoryEight extends ItemBinderBase2 {
    @Override
    public final int getLayoutId() {
        return R.layout.dz4;
    }

    @Override
    public final BaseViewHolder5 createHolder(View view) {
        return new PgcSubDiscordViewHolder(view);
    }
}
