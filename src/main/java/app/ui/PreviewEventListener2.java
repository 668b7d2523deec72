/*
 * Watches preview frame information for ScreenPresenter, and on code 4101 issues a preview action
 * unless the trim data marks a single frame.
 */
package app.ui;

public final class PreviewEventListener2 implements FrameInfoListener {
    public final ScreenPresenter presenter;

    public PreviewEventListener2(ScreenPresenter screenPresenter) {
        this.presenter = screenPresenter;
    }

    @Override
    public final void onFrameInfo(int what, int extra1, float extra2, String extra3) {
        // Every other code is ignored, and so is code 4101 when the trim is a single frame.
        if (what == 4101 && !this.presenter.getTrimModel().videoTimeTrimData.isSingleFrame) {
            this.presenter.videoOperation(new VEPreviewAction(1, false));
        }
    }
}
