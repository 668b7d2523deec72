/*
 * A media grid cell that is always grayed and enabled, never spans the full row, inflates a fixed
 * layout and gives each click to an AvatarClickListener built around this item. Most of the
 * lifecycle hooks are empty. The activity it holds is first set by the constructor and can be
 * swapped later by the album screen.
 */
package app.ui;

import Y.AvatarClickListener;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarItem4 implements MediaCellItem {
    public AvatarUploader avatarPresenter;
    public Activity activity;

    public AvatarItem4(AvatarUploader avatarPresenter, Activity activity) {
        this.avatarPresenter = avatarPresenter;
        this.activity = activity;
    }

    @Override
    public boolean needGray() {
        return true;
    }

    /**
     * Replaces the activity given at construction, so later listeners see the newest album
     * activity.
     */
    @Override
    public void setAlbumActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetGray() {
    }

    @Override
    public void onRecoverFromGray() {
    }

    @Override
    public void onFirstScreenLoaded(int count) {
    }

    @Override
    public boolean enable() {
        return true;
    }

    @Override
    public void dynamicInitView(View view) {
    }

    @Override
    public int layoutRes() {
        return R.layout.d1p;
    }

    @Override
    public boolean needFullSpan() {
        return false;
    }

    @Override
    public View.OnClickListener getClickListener() {
        // A new listener is made on each call, wrapping this item with the fixed argument 132.
        return new AvatarClickListener(this, 132);
    }

    @Override
    public View getImageView() {
        return null;
    }

    @Override
    public void setViewPosition(int position) {
    }
}
