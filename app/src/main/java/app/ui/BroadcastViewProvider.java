/*
 * Supplies the container, cover image, camera and surface views, filter and beauty controls, and
 * toolbar and bottom views, and can reset them.
 */
package app.ui;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public interface BroadcastViewProvider {
    ViewGroup getContainer();
    ImageView getCoverImage();
    View getCameraView();
    SurfaceView getSurfaceView2();
    DraweeImageView getFilterController();
    DraweeImageView getBeautyController();
    View getToolbarView();
    View getBottomView();
    void resetViews();
}
