/*
 * Configures one list entry: given an ActionCallbackHolder, it binds the privilege item through
 * PgcItemBinder and registers a PgcPerkItemShowLogger so the item's exposure is reported when the
 * holder signals it is shown.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcPerkItemBuilderAction extends LambdaBase implements Function1 {
    public final PgcPrivilegeItem item;
    public final PgcPrivilegePresenter presenter;
    public final PgcPrivilegeListAdapter listAdapter;

    public PgcPerkItemBuilderAction(PgcPrivilegePresenter presenter, PgcPrivilegeItem item, PgcPrivilegeListAdapter listAdapter) {
        super(1);
        this.item = item;
        this.presenter = presenter;
        this.listAdapter = listAdapter;
    }

    @Override
    public final Object invoke(Object holderObj) {
        // Any argument that is not an ActionCallbackHolder fails here with a ClassCastException.
        ActionCallbackHolder holder = (ActionCallbackHolder) holderObj;
        // The binder is replaced on each call, so the last invocation decides the binding.
        holder.binder = new PgcItemBinder(this.item);
        holder.setOnShowListener(new PgcPerkItemShowLogger(this.presenter, this.item, this.listAdapter));
        return Unit.INSTANCE;
    }
}
