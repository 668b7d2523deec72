/*
 * Interface that exposes a seek bar, its marker and pop-up images, and the root view, and builds a
 * bitmap from an index and a name.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

public interface PollItemView {
    ImageView getSeekBarMarker();
    ImageView getSeekBarPopUpEmoji();
    SeekBar getSeekBar();
    View getView();

    Bitmap createThumb(int index, String name);
}
