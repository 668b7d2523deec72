/*
 * Item delegate that names layout gax as its row layout and wraps each item view it gets in a
 * MigrationAlertViewHolder.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class MigrationAlertAdapter extends ItemDelegate2 {
    @Override
    public final ItemViewHolder19 createHolder(View itemView) {
        return new MigrationAlertViewHolder(itemView);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.gax;
    }
}
