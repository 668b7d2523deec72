/*
 * Immutable picker settings: a selection mode, a maximum selection count, an enabled flag and a
 * multi-select flag, exposed through plain getters.
 */
package app.ui;

public class InviteOptions {
    public final SelectionMode2 session;
    public final int maxSelectCount;
    public final boolean enabled;
    public final boolean multiSelect;

    public InviteOptions(SelectionMode2 session, int maxSelectCount, boolean enabled, boolean multiSelect) {
        this.session = session;
        this.maxSelectCount = maxSelectCount;
        this.enabled = enabled;
        this.multiSelect = multiSelect;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public int getMaxSelectCount() {
        return this.maxSelectCount;
    }

    public SelectionMode2 getSession() {
        return this.session;
    }

    public boolean isMultiSelect() {
        return this.multiSelect;
    }
}
