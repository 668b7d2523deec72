/*
 * Mutable holder for one player, its video source, container, room id and tag.
 */
package app.ui;

import android.widget.FrameLayout;

public final class PlayerSession {
    public PlayerControl2 player;
    public LivePhotoSource2 videoModel;
    public FrameLayout container;
    public Long roomId;
    public String playerTag;
}
