/*
 * Fills in a ConfigBuilder for one PGC privilege item, setting an exposure key and an exposure
 * action built from that item and its holder; PrivilegeBaseViewHolder.bindItemOnce creates it and
 * passes it to ViewClickUtils.bind.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemInitLambda extends LambdaBase implements Function1 {
    public final PgcPrivilegeItem2 item;
    public final PrivilegeBaseViewHolder holder;

    public ItemInitLambda(PgcPrivilegeItem2 item, PrivilegeBaseViewHolder holder) {
        super(1);
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a ConfigBuilder throws ClassCastException here, before any field
        // is set.
        ConfigBuilder configBuilder = (ConfigBuilder) obj;
        configBuilder.exposureKey = new PgcPrivilegeExposureKey(item);
        configBuilder.setExposureAction(new PgcPrivilegeExposureAction(item, holder));
        return Unit.INSTANCE;
    }
}
