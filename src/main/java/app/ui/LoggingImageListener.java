/*
 * Image listener whose only action is building a message that names the uri when a load fails.
 * Every other event has an empty handler.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class LoggingImageListener implements ImageDisplayListener {
    @Override
    public final void onIntermediateImageFailed(Uri uri, Throwable th) {
    }

    @Override
    public final void onStart(Uri uri, View view) {
    }

    @Override
    public final void onFailed(Uri uri, View view, Throwable th) {
        StringBuilder builder = StringBuilderUtils.obtain().append("load image failed, uri ");
        // A null uri is appended as the text null, so a null value does not throw here.
        builder.append(uri);
        StringBuilderUtils.build(builder);
    }

    @Override
    public final void onCompleted(Uri uri, View view, ImageSize size, Animatable animatable) {
    }

    @Override
    public final void onRelease(Uri uri) {
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageSize size) {
    }
}
