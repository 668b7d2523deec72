/*
 * Declares a component API for showing several images in one ImageView. It covers an enabled
 * check, ratio and count queries, binding, applying or resetting an image view, hiding a view,
 * computing a scale and laying out three views.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.creative.model.edit.StoryMultiImageParams;

public interface PhotoMultiImageDelegate extends ComponentApi {
    boolean isEnabled();

    Float getRatio(StoryMultiImageParams params);

    int getImageCount();

    void bindMultiImage(ImageView imageView, StoryMultiImageParams params);

    void applyMultiImage(ImageView imageView, StoryMultiImageParams params);

    void resetImage(ImageView imageView);

    void hideView(View view);

    float computeScale(float f, StoryMultiImageParams storyMultiImageParams);

    void layoutViews(View view, View view2, View view3);
}
