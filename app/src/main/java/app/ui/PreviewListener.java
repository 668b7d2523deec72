/*
 * Callback for render start and for preview size changes from the editor.
 */
package app.ui;

import com.ss.android.vesdk.VESize;

public interface PreviewListener extends ComponentMarker {
    void onRenderStart();

    void onSizeChanged(EditorState3 editor, VESize size);
}
