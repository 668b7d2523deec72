/*
 * Declares prepare, reset, stop and release steps for a playable holder, plus view toggling, user
 * matching, a RecScene player and per-user records.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.profile.model.User;

public interface LiveEventHolder {
    void prepare();

    void reset();

    void toggleView(View view, boolean show);

    boolean isPlaying();

    void stopPlayback();

    boolean isCurrentUser(User user);

    RecScene getPlayer();

    void release();

    AvatarFrameMode createRecord(User user);

    void setListener(AvatarFrameMode record);

    void setSource(String label);
}
