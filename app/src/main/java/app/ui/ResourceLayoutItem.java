/*
 * Grid cell for the media list whose layout comes from the caller, with epl as a fallback, and
 * which hands back the click listener it was built with. It always asks to be grayed and enabled
 * and never spans the full row. Its lifecycle, position and gray hooks do nothing, so its only
 * state is the two final fields.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ResourceLayoutItem implements MediaCellItem {
    public static final int $stable = 8;

    @Override
    public void setViewPosition(int position) {
    }

    @Override
    public void dynamicInitView(View view) {
    }

    public final int layoutResId;
    public final View.OnClickListener clickListener;

    public ResourceLayoutItem(int layoutResId, View.OnClickListener onClick) {
        this.layoutResId = layoutResId;
        this.clickListener = onClick;
    }

    public final int getLayoutResId() {
        return this.layoutResId;
    }

    public final View.OnClickListener getOnClickListener() {
        return this.clickListener;
    }

    @Override
    public int layoutRes() {
        // A layoutResId of 0 falls back to epl, while any nonzero id passed to the constructor is
        // returned unchanged.
        int i = this.layoutResId;
        return i == 0 ? R.layout.epl : i;
    }

    @Override
    public boolean needGray() {
        return true;
    }

    @Override
    public boolean needFullSpan() {
        return false;
    }

    @Override
    public boolean enable() {
        return true;
    }

    @Override
    public void onSetGray() {
    }

    @Override
    public void onRecoverFromGray() {
    }

    @Override
    public void onFirstScreenLoaded(int i) {
    }

    @Override
    public void setAlbumActivity(Activity activity) {
    }

    /**
     * Returns the same listener as getOnClickListener, whatever the constructor was given.
     */
    @Override
    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    /**
     * This cell has no image view, so callers always get null.
     */
    @Override
    public View getImageView() {
        return null;
    }
}
