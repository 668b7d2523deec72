/*
 * Reports an item-show analytics event for one privilege item. It builds the
 * "livesdk_subscribe_privilege_intro_item_show" event, adds the detail fragment's common
 * parameters, passes the item key and "privilege_page" to putValue, merges an empty extra map and
 * sends the event.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PgcPerkItemShowLogger extends LambdaBase implements Function2 {
    public final PgcPrivilegePresenter presenter;
    public final PgcPrivilegeItem item;
    public final PgcPrivilegeListAdapter listAdapter;

    public PgcPerkItemShowLogger(PgcPrivilegePresenter presenter, PgcPrivilegeItem item, PgcPrivilegeListAdapter listAdapter) {
        super(2);
        this.presenter = presenter;
        this.item = item;
        this.listAdapter = listAdapter;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        // The fragment is read from the presenter on each call; when it is null nothing is
        // reported and Unit is returned.
        AbsPrivilegeDetailBaseFragment fragment = this.presenter.fragment;
        if (fragment != null) {
            String key = this.item.key;
            Map extraParams = MapUtils5.emptyMap();
            EventBuilder2 builder = EventFactory.createEvent("livesdk_subscribe_privilege_intro_item_show");
            // Common parameters are attached before the item-specific value and the extra map.
            fragment.addCommonParams(builder);
            builder.putValue(key, "privilege_page");
            builder.putAllParams(extraParams);
            // Nothing is sent until report, so every step above must come first.
            builder.report();
        }
        return Unit.INSTANCE;
    }
}
