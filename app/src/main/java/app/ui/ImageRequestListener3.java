/*
 * Callback contract for one image request, from submission through intermediate and final results
 * to failures and view reset; every event carries the request Uri.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public interface ImageRequestListener3 {

    void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable);

    void onIntermediateImageSet(Uri uri, ImageSize imageSize);

    void onLoadFailed(Uri uri, Throwable throwable);

    void onSubmit(Uri uri);

    void onViewLoadFailed(Uri uri, View view, Throwable throwable);

    void onViewReset(Uri uri, View view);
}
