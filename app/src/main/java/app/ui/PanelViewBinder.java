/*
 * Click-listener subclass whose bind step leaves the given view untouched.
 */
package app.ui;

import android.view.View;

public final class PanelViewBinder extends BaseClickListener {
    @Override
    public final void bind(View view) {
    }
}
