/*
 * Image load listener for one adapter position. A failure at any position reports false. The first
 * final image set at position 0 reports true once, guarded by the adapter's shared loaded flag.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class ImageLoadListener41 extends ImageLoadListener35 {
    public final int position;
    public final AutoCutImagePreviewAdapter adapter;

    public ImageLoadListener41(int position, AutoCutImagePreviewAdapter autoCutImagePreviewAdapter) {
        super();
        this.position = position;
        this.adapter = autoCutImagePreviewAdapter;
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {

        // Failure reports false every time, with no loaded check, even after a success has been
        // reported.
        adapter.callback.invoke(Boolean.valueOf(false));
    }

    @Override
    public final void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {

        if (position == 0 && !adapter.loaded) {
            // The flag is set before the callback, so later final images at position 0 do not
            // report again.
            adapter.loaded = true;
            adapter.callback.invoke(Boolean.valueOf(true));
        }
    }
}
