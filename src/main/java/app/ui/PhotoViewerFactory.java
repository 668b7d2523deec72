/*
 * Zero-argument function that builds a ScreenCaptureListener3 bound to one GalleryFragment when
 * invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.galleryviewer.GalleryFragment;

import kotlin.jvm.functions.Function0;

public final class PhotoViewerFactory extends LambdaBase implements Function0<ScreenCaptureListener3> {
    public final GalleryFragment fragment;

    public PhotoViewerFactory(GalleryFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ScreenCaptureListener3 invoke() {
        return new ScreenCaptureListener3(fragment);
    }
}
