/*
 * Edit text watcher that pauses all handling while the presenter needs an effect render.
 * Otherwise, before each change it makes the editor visible, opaque and focused, and the base
 * watcher handles the change itself and its aftermath.
 */
package app.ui;

import android.text.Editable;

public final class FocusingTextWatcher extends BaseEditTextWatcher {
    public final TextStickerEditPresenter3 presenter;

    public FocusingTextWatcher(TextStickerEditPresenter3 presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Same guard as the other callbacks, so no base handling runs while rendering is needed.
        if(this.presenter.needsEffectRender()) {
            return;
        }

        super.afterTextChanged(editable);
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        if(this.presenter.needsEffectRender()) {
            return;
        }

        // Visibility 0 is View.VISIBLE; with full alpha and focus, the editor shows before the
        // edit lands. The base version of this callback is not called.
        ViewUtils5.setVisibility(this.presenter.editor, 0);
        ViewUtils5.setAlpha(this.presenter.editor, 1f);
        this.presenter.editor.requestFocus();
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if(this.presenter.needsEffectRender()) {
            return;
        }

        super.onTextChanged(sequence, start, before, count);
    }
}
