/*
 * Reports an item-show analytics event for one privilege item. It builds the
 * "livesdk_subscribe_privilege_intro_item_show" event, adds the detail fragment's common
 * parameters, passes the item key and "privilege_page" to putValue, merges an empty extra map and
 * sends the event.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PerkItemShowLogger extends LambdaBase implements Function2 {
    public final PrivilegePresenter presenter;
    public final PrivilegeItem2 item;
    public final PrivilegeListAdapter listAdapter;

    public PerkItemShowLogger(PrivilegePresenter presenter, PrivilegeItem2 item, PrivilegeListAdapter listAdapter) {
        super(2);
        this.presenter = presenter;
        this.item = item;
        this.listAdapter = listAdapter;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        // The fragment is read from the presenter on each call; when it is null nothing is
        // reported.
        AbsPrivilegeDetailBaseFragment fragment = this.presenter.fragment;
        if (fragment != null) {
            String key = this.item.key;
            Map extraParams = MapUtils5.emptyMap();
            EventBuilder2 builder = EventFactory.createEvent("livesdk_subscribe_privilege_intro_item_show");
            // Common parameters are added before the item-specific value and extra map.
            fragment.addCommonParams(builder);
            builder.putValue(key, "privilege_page");
            builder.putAllParams(extraParams);
            // Nothing is sent before report, so every step above must run first.
            builder.report();
        }
        return Unit.INSTANCE;
    }
}
