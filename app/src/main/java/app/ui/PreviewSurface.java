/*
 * Preview surface contract: a ready callback, show and hide, Bitmap capture, and destroy.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PreviewSurface {
    void setOnReadyListener(Function0<Unit> function0);

    void show();

    Bitmap getBitmap();

    void hide();

    void destroy();
}
