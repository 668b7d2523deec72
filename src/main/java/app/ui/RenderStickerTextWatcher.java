/*
 * Edit text watcher that, before each change, makes the presenter's editor visible, opaque and
 * focused unless the model renders the sticker itself. Other callbacks keep the base watcher
 * behavior.
 */
package app.ui;

public final class RenderStickerTextWatcher extends BaseEditTextWatcher {
    public final TextStickerEditPresenter3 presenter;

    public RenderStickerTextWatcher(TextStickerEditPresenter3 presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // Skips the editor changes when the model reports a rendered sticker.
        if(this.presenter.getModel().isVERenderSticker()) {
            return;
        }

        // Visibility 0 is View.VISIBLE; the base version of this callback is not called.
        ViewUtils5.setVisibility(this.presenter.editor, 0);
        ViewUtils5.setAlpha(this.presenter.editor, 1f);
        this.presenter.editor.requestFocus();
    }
}
