/*
 * Grid cell for the media list that picks one of two layouts and hands back the click listener it
 * was built with. It always asks to be grayed and enabled, never spans the full row, and its
 * lifecycle, position and gray hooks do nothing, so it keeps no state beyond its two fields.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class GrayActionItem implements MediaCellItem {
    public static final int $stable = 8;

    @Override
    public void setViewPosition(int position) {
    }

    @Override
    public void dynamicInitView(View view) {
    }

    public final boolean useAltLayout;
    public final View.OnClickListener clickListener;

    public GrayActionItem(boolean useAltLayout, View.OnClickListener onClick) {
        this.useAltLayout = useAltLayout;
        this.clickListener = onClick;
    }

    @Override
    public int layoutRes() {
        // A true flag selects bhh and false selects bhg; no other layout is possible.
        if (this.useAltLayout) {
            return R.layout.bhh;
        }
        return R.layout.bhg;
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
