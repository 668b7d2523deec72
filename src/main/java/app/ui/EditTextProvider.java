/*
 * Exposes the middle view's edit text and shows or hides its inflated content view, reading the
 * host's fields fresh on every call.
 */
package app.ui;

import android.widget.EditText;

public final class EditTextProvider implements SearchEditBar {
    public final EcSearchMiddleView host;

    public EditTextProvider(EcSearchMiddleView host) {
        this.host = host;
    }

    @Override
    public final EditText getEditText() {
        return host.editText;
    }

    @Override
    public final void hide() {
        ViewUtils.hideView(host.contentView);
    }

    @Override
    public final void show() {
        ViewUtils.showView(host.contentView);
    }
}
