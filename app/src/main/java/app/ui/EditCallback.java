/*
 * Signals an edit's start and its finish; the finish may carry no video path.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface EditCallback {
    void onFinished(@NonNull EditorSession editor, @Nullable String videoPath);

    void onStarted();
}
