/*
 * On owner resume, while an edit model exists and MV photo mode is enabled, re-seeks the editor
 * player to its current position after prepareForSeek. It restarts playback if the player was
 * playing. It never intercepts back presses.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

public final class PlayerResumeObserver implements PlayerLifecycleCallback {
    public final EditorContract editorViewModel;
    public final EditorContext2 session;

    public PlayerResumeObserver(
            EditorContract editorViewModel,
            EditorContext2 session
    ) {
        this.editorViewModel = editorViewModel;
        this.session = session;
    }

    @Override
    public boolean shouldInterceptBack() {
        return false;
    }

    @Override
    public void onOwnerResumed(LifecycleOwner lifecycleOwner) {
        if (editorViewModel.getEditModel() != null) {
            if (MvPhotoModeHelper.enabled) {
                EditorContext2 editorContext = session;
                if (editorContext != null) {
                    EditPlayer player = editorContext.getPlayer();
                    if (player != null) {
                        // Play state and position are read before prepareForSeek so that the seek
                        // and restart can restore them afterward.
                        boolean isPlaying = player.isPlaying();
                        long position = player.getPosition();
                        player.prepareForSeek();
                        player.seek(position);

                        if (isPlaying) {
                            player.play(false);
                        }
                    }
                }
            }
        }
    }
}
