/*
 * Two-argument callback that logs an item-show event for a PGC privilege row. It reads the row's
 * fragment, its category and the holder's tracking parameters, builds a
 * "livesdk_subscribe_privilege_intro_item_show" event and sends it through the event logger. Both
 * call arguments are ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PgcPrivilegeExposureAction extends LambdaBase implements Function2 {

    public final PrivilegeItemHolder2<PgcPrivilegeItem2> holder;

    public final PgcPrivilegeItem2 item;

    public PgcPrivilegeExposureAction(PgcPrivilegeItem2 item, PrivilegeItemHolder2<PgcPrivilegeItem2> holder) {
        super(2);
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object should, Object would) {
        AbsPrivilegeDetailBaseFragment absFragment = this.item.fragment;
        // Rows without a fragment log nothing, and the callback still returns Unit.
        if (absFragment != null) {
            String category = this.item.getCategory();
            Map<String, String> trackingParams = this.holder.getTrackingParams(this.item);
            EventLogBuilder eventLogBuilder = LiveEventFactory.createEvent("livesdk_subscribe_privilege_intro_item_show");
            // The fragment's common parameters are added before the category pair and the holder's
            // tracking map, and then eventLogger sends the event.
            absFragment.addCommonParams(eventLogBuilder);
            eventLogBuilder.putValue(category, "privilege_page");
            eventLogBuilder.putAllParams(trackingParams);
            eventLogBuilder.eventLogger();
        }
        return Unit.INSTANCE;
    }
}
