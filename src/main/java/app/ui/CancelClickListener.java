/*
 * A click handler that passes false to the panel's onCancel callback. The callback is read on each
 * click, so a later assignment takes effect, and a null callback makes the click do nothing.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class CancelClickListener implements View.OnClickListener {
    public final BulletinWordPanel panel;

    public CancelClickListener(BulletinWordPanel bulletinWordPanel) {
        this.panel = bulletinWordPanel;
    }

    @Override
    public final void onClick(View view) {
        BulletinWordPanel bulletinWordPanel = this.panel;
        Function1 function1 = bulletinWordPanel.onCancel;
        if (function1 != null) {
            function1.invoke(false);
        }
    }
}
