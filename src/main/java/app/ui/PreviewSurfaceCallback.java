/*
 * One-shot surface callback. On the first size change it updates the canvas size, clears the
 * player's surface listener and unregisters itself; surface destruction also unregisters it.
 */
package app.ui;

import android.view.SurfaceHolder;

public final class PreviewSurfaceCallback implements SurfaceHolder.Callback {

    public final EPSceneLegacyComponent sceneHost;
    public final EditorContext2 editorContext;
    public final SurfaceHolder holder;

    public PreviewSurfaceCallback(EPSceneLegacyComponent sceneHost,
                                  EditorContext2 editorContext,
                                  SurfaceHolder holder) {
        this.sceneHost = sceneHost;
        this.editorContext = editorContext;
        this.holder = holder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        sceneHost.updateCanvasSize();
        editorContext.getPlayer().setSurfaceListener(null);
        // Unregisters through the holder captured at construction, not the one passed in, so later
        // size changes no longer trigger this work.
        this.holder.removeCallback(this);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder.removeCallback(this);
    }

}
