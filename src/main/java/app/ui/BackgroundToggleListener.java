/*
 * Handles a boolean load result for the pause image. The result is stored on the PauseView; a
 * false result starts another load of the same model into the cover view, and a true result paints
 * the cover view's background with the theme colour from attribute c3j.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.bytedance.android.live.base.model.ImageModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class BackgroundToggleListener extends SimpleImageListener {

    public final PauseView state;
    public final ImageModel imageModel;

    public BackgroundToggleListener(PauseView pauseView, ImageModel imageModel) {
        super();
        this.state = pauseView;
        this.imageModel = imageModel;
    }

    @Override
    public final void onImageLoaded(boolean z) {
        PauseView pauseView = this.state;
        pauseView.pauseImageLoaded = z;
        if (!z) {
            pauseView.loadPauseImage(this.imageModel, pauseView.pauseCoverView);
        } else {
            Context context = pauseView.getContext();
            // Skipped without effect when the view has no context or the cover view is null.
            if (context != null) {
                View view = this.state.pauseCoverView;
                if (view != null) {
                    view.setBackground(new ColorDrawable(ResourceUtils4.getThemedColor(R.attr.c3j, context)));
                }
            }
        }
    }
}
