/*
 * Pairs a fixed Context with a popup slot that starts out null.
 */
package app.ui;

import android.content.Context;

public final class MvTemplateContextHolder {
    public final Context context;
    public Popup2 popup;

    public MvTemplateContextHolder(Context context) {
        this.context = context;
    }
}
