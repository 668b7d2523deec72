/*
 * Forwards a view click to the bound item's click action, if the item has one.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PgcPrivilegeItemClickListener implements View.OnClickListener {
    public final PgcPrivilegeItem item;

    public PgcPrivilegeItemClickListener(PgcPrivilegeItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The action is read at click time, so one assigned to the item after this listener was
        // built still runs.
        Function0<Unit> action = this.item.onClickAction;
        if (action != null) {
            action.invoke();
        }
    }
}
