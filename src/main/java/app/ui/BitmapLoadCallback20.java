/*
 * Puts a loaded bitmap into the fragment's avatarView, looking the view up when the bitmap
 * arrives; a null view drops the bitmap, and failures are ignored.
 */
package app.ui;

import android.graphics.Bitmap;

/**
 * 图片加载成功后设置到 [BitmapImageView]。
 */
public final class BitmapLoadCallback20 implements BitmapCallback16 {

    public final LivePreviewTabFragment fragment;

    public BitmapLoadCallback20(LivePreviewTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        BitmapImageView iv = fragment.avatarView;
        if (iv != null) {
            iv.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onFailed() {
    }

}
