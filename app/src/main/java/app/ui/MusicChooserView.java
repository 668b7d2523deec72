/*
 * Component contract that applies a chosen MusicModel together with an accompanying string value.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public interface MusicChooserView extends ComponentMarker {
    void applyMusic(MusicModel musicModel, String str);
}
