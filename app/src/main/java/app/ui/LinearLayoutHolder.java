/*
 * Holds one public, mutable LinearLayout reference, null until something assigns it.
 */
package app.ui;

import android.widget.LinearLayout;

public final class LinearLayoutHolder {
    public LinearLayout container;

}
