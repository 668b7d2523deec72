/*
 * Shared mutable editor state: a fixed Context, a nullable session, and three flags that start
 * false; CollagePlaybackListener updates playing from player callbacks.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CollageEditorState {
    @NonNull
    public final Context context;
    @Nullable
    public EditorSession2 session;

    public boolean playing;
    public boolean dirty;
    public boolean attached;

    public CollageEditorState(
            @NonNull Context context
    ) {
        this.context = context;
    }
}
