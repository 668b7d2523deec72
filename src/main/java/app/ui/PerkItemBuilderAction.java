/*
 * Configures one list entry: given an ActionCallbackHolder, it binds the privilege item through
 * ItemBinder2 and registers a PerkItemShowLogger so the item's exposure is reported when the
 * holder signals it is shown.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PerkItemBuilderAction extends LambdaBase implements Function1 {
    public final PrivilegeItem2 item;
    public final PrivilegePresenter presenter;
    public final PrivilegeListAdapter listAdapter;

    public PerkItemBuilderAction(PrivilegePresenter presenter, PrivilegeItem2 item, PrivilegeListAdapter listAdapter) {
        super(1);
        this.item = item;
        this.presenter = presenter;
        this.listAdapter = listAdapter;
    }

    @Override
    public final Object invoke(Object holderObj) {
        // Any argument that is not an ActionCallbackHolder fails here with a ClassCastException.
        ActionCallbackHolder holder = (ActionCallbackHolder) holderObj;
        // The binder is replaced, not merged, so a second call overwrites the earlier binding.
        holder.binder = new ItemBinder2(this.item);
        holder.setOnShowListener(new PerkItemShowLogger(this.presenter, this.item, this.listAdapter));
        return Unit.INSTANCE;
    }
}
