/*
 * Grid item model that keeps the click listener given at construction and always reports the same
 * layout resource for rendering.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ChoosePhotoButtonItem implements ItemModel4 {
    public final View.OnClickListener clickListener;

    @Override
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    public int layoutRes() {
        return R.layout.al7;
    }

    public ChoosePhotoButtonItem(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
