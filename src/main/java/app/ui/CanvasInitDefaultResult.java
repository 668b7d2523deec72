/*
 * A canvas initialization strategy that does nothing and always returns -1.
 */
package app.ui;

import com.ss.android.vesdk.VEEditor;

public final class CanvasInitDefaultResult extends CanvasInitStrategy {
    @Override
    public final int initWithCanvas(VEEditor vEditorFactory, boolean fileInited) {
        return -1;
    }
}
