/*
 * A canvas initialization strategy that logs an invalid canvas filter parameter while holding the
 * editor's monitor, then returns -100.
 */
package app.ui;

import com.ss.android.vesdk.VEEditor;

public final class CanvasInitErrorResult extends CanvasInitStrategy {
    @Override
    public final int initWithCanvas(VEEditor vEditorFactory, boolean fileInited) {
        synchronized (vEditorFactory) {
            VELogger.error("VEEditor", "initWithCanvas invalid canvasFilterParam!");
        }
        return -100;
    }
}
