/*
 * A ShareCallback4 whose getView always returns null, so it offers no view for the stored panel
 * item.
 */
package app.ui;

import android.view.View;

public final class NullViewProvider implements ShareCallback4 {
    public final PanelItem pkg;

    public NullViewProvider(PanelItem pkg) {
        this.pkg = pkg;
    }

    @Override
    public final View getView() {
        return null;
    }
}
