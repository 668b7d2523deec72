/*
 * Forwards a view click to the bound PrivilegeItem2's click action, if one is set.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PrivilegeItemClickListener implements View.OnClickListener {
    public final PrivilegeItem2 item;

    public PrivilegeItemClickListener(PrivilegeItem2 item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Read on each click rather than at construction, so a later assignment to the item takes
        // effect.
        Function0<Unit> action = this.item.onClickAction;
        if (action != null) {
            action.invoke();
        }
    }
}
