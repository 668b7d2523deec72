/*
 * NimbleLayout subtype with no added behavior, built by NimbleCardPlainAssem.createView.
 */
package app.ui;

import android.content.Context;

public final class NimbleCardPlainView extends NimbleLayout {
    public NimbleCardPlainView(Context context) {
        super(context);
    }
}
