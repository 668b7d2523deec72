/*
 * A GeniusView over LottieGeniusModel that can also return a Bitmap snapshot.
 */
package app.ui;

import android.graphics.Bitmap;

public interface BitmapSnapshotHolder extends GeniusView<LottieGeniusModel> {
    EmptyMarker115 DEFAULT_TYPE = EmptyMarker115.INSTANCE;
    Bitmap getSnapshot();
}
