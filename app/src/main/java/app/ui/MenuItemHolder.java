/*
 * Keeps a menu entry's title, id and click action, plus a LoadingIconButton that may be attached
 * later. Each setter forwards to the button only when one is attached; otherwise the call has no
 * effect, except that the title is still stored.
 */
package app.ui;

public final class MenuItemHolder {
    public final ValueAcceptor<MenuItemHolder> action;
    public LoadingIconButton button;
    public final int id;
    public CharSequence title;

    public MenuItemHolder(CharSequence title, int id, ValueAcceptor<MenuItemHolder> action) {
        this.title = title;
        this.id = id;
        this.action = action;
    }

    public final void setTitle(CharSequence title) {
        this.title = title;
        LoadingIconButton it = this.button;
        if (it != null) {
            it.setText(title);
        }
    }

    public final void setEnabled(boolean enabled) {
        LoadingIconButton it = this.button;
        if (it != null) {
            it.setEnabled(enabled);
        }
    }

    public final void startLoading() {
        LoadingIconButton it = this.button;
        if (it != null) {
            it.startLoading();
        }
    }

    /**
     * Only stops the button's loading state; the button's visibility is not changed here.
     */
    public final void hide() {
        LoadingIconButton it = this.button;
        if (it != null) {
            it.stopLoading();
        }
    }
}
