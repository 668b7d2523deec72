/*
 * Pairs an optional NLEEditor with a required CollageEditorState in two final fields set once by
 * the constructor; DEFAULT_MODE is a public constant equal to 0.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.ies.nle.editor_jni.NLEEditor;

public final class CollageEditorContext {
    public static final int DEFAULT_MODE = 0;

    @Nullable
    public final NLEEditor editor;
    @NonNull
    public final CollageEditorState state;

    public CollageEditorContext(
            @Nullable NLEEditor editor,
            @NonNull CollageEditorState state
    ) {
        this.editor = editor;
        this.state = state;
    }
}
