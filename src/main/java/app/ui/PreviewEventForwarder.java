/*
 * Reacts to frame info callbacks only when the code is 4101. It resolves the StickerEditView from
 * the host's DI container and hides its loading state. Any other code is ignored, and so is a null
 * resolution.
 */
package app.ui;

/** Hides the edit view's loading state when frame code 4101 is reported. */
public final class PreviewEventForwarder implements FrameInfoListener {

    public final EditHostB host;

    public PreviewEventForwarder(EditHostB host) {
        this.host = host;
    }

    @Override
    public final void onFrameInfo(int code, int param, float progress, String extra) {
        if (code == 4101) {
            StickerEditView editView = (StickerEditView) host.getDiContainer().resolve(null, StickerEditView.class);
            if (editView != null) {
                editView.hideLoading();
            }
        }
    }
}
