/*
 * Lets a view select music and query a flag; MusicStateBridge implements it by forwarding to a
 * holder's listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public interface MusicStateCallback {
    void selectMusic(MusicModel musicModel, boolean isFooter);

    boolean isEnabled();
}
