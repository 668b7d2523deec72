/*
 * On subscription, asks the canvas controller to load the font panel and routes the result to the
 * emitter through FontPanelListListener. With no controller, it fails at once with
 * IllegalStateException.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas;

public final class FontPanelSubscriber<T> implements ResponseSource {
    /**
     * Passed as the flag argument of the panel request.
     */
    public final boolean forceRefresh;

    public FontPanelSubscriber(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void subscribe(ResolveEmitter emitter) {
        IHostMultiCanvas multiCanvas = ServiceLocator26.getService(IHostMultiCanvas.class);
        CanvasController canvasController = multiCanvas.getCanvasController();
        if (canvasController != null) {
            canvasController.addPanelListener("pcs_font_panel", forceRefresh,
                    new FontPanelListListener((DownloadEmitter) emitter));
        } else {
            emitter.onError(new IllegalStateException("BoardFontManager not available"));
        }
    }
}
