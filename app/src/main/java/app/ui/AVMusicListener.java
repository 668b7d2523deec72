/*
 * Single-method callback that hands over an AVMusic together with an extra string.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public interface AVMusicListener {
    void onMusicReady(AVMusic music, String extra);
}
