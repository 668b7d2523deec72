/*
 * Loads a media thumbnail into a DraweeImageView at a given size and reports the load to a
 * ThumbnailCallback. bind takes the path from the media model and the view and context from the
 * slot holder, then passes them to loadInto. loadInto builds a resized image request, wraps it in
 * a controller with a ThumbnailLoadListener, and attaches it to the view.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.util.Size;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class CoverThumbnailLoader implements ThumbnailLoader {
    public static void loadInto(DraweeImageView draweeImageView, Context context, Uri uri, Size size, ThumbnailCallback thumbnailCallback) {
        // A null URI is replaced by a bare file URI, so the request and controller are still
        // built.
        if (uri == null) {
            uri = UriProtector.parse("file://");
        }
        RequestSpecBuilder requestBuilder = RequestSpecBuilder.fromUri(UriProtector.parse(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(uri).append("?resize=").append(size.getWidth()).append('x').append(size.getHeight()))));
        requestBuilder.options = RequestOptions.DEFAULT;
        // The same width and height are passed again as a ResizeSpec on the request.
        requestBuilder.resizeSpec = new ResizeSpec(size.getWidth(), size.getHeight());
        RequestSpec request = requestBuilder.build();
        ControllerBuilder controllerBuilder = DraweeFactory.newControllerBuilder();
        // The view's current controller is given to the builder as oldController; with a null view
        // it is null.
        controllerBuilder.oldController = draweeImageView != null ? draweeImageView.getController() : null;
        controllerBuilder.imageRequest = request;
        controllerBuilder.controllerListener = new ThumbnailLoadListener(thumbnailCallback, 0);
        ImageController imageController = controllerBuilder.build();
        // With a null view the controller is still built but attached nowhere, and no placeholder
        // is set.
        if (draweeImageView != null) {
            draweeImageView.setController(imageController);
            ImageHierarchy hierarchy = draweeImageView.getHierarchy();
            if (hierarchy != null) {
                hierarchy.setPlaceholderImage(DrawableUtils.getDrawable(context, R.drawable.a31), 1);
            }
        }
    }

    @Override
    public final void bind(MediaSlotHolder mediaSlotHolder, Size size, TikTokMediaModel mediaModel, ThumbnailCallback thumbnailCallback, boolean z) {
        Uri uri = MediaUriUtils.toUri(mediaModel.getPath());
        DraweeImageView draweeImageView = mediaSlotHolder.dimView;
        Context context = mediaSlotHolder.itemView.getContext();
        loadInto(draweeImageView, context, uri, size, thumbnailCallback);
    }
}
