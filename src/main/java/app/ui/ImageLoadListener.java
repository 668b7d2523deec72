/*
 * Image load callback for the story preview scene. A success and a failure both make the same
 * call, which moves the scene on to its activity. Neither path uses the uri, the view or the image
 * details.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class ImageLoadListener extends BaseImageListener {
    public final StoryShootPreviewScene $presenter;

    public ImageLoadListener(StoryShootPreviewScene storyShootPreviewScene) {
        this.$presenter = storyShootPreviewScene;
    }

    @Override
    public final void onLoadFailed(Uri uri, View view, Throwable th) {
        this.$presenter.transitionToActivity(ObjectContainerBuilderKt.getActivity(this.$presenter));
    }

    @Override
    public final void onLoadSuccess(Uri uri, View view, ImageSize imageInfo, Animatable animatable) {
        this.$presenter.transitionToActivity(ObjectContainerBuilderKt.getActivity(this.$presenter));
    }
}
