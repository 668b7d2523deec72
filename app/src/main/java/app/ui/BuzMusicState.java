/*
 * Mutable holder pairing a music model with a selected flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;

public final class BuzMusicState {

    public MusicBuzModel musicBuzModel = null;
    public boolean selected = false;
}
