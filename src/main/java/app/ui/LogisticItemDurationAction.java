/*
 * Three-argument callback that binds an event to the holder's item view with the time passed since
 * a given start, plus the DTO and label. The third argument is ignored.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.USLogisticVH;

import kotlin.Unit;

public final class LogisticItemDurationAction extends LambdaBase implements ThreeArgCallback {
    public final USLogisticVH holder;
    public final LogisticDTO dto;
    public final String label;

    public LogisticItemDurationAction(
            final USLogisticVH holder,
            final LogisticDTO dto,
            final String label) {
        super(3);
        this.holder = holder;
        this.dto = dto;
        this.label = label;
    }

    @Override
    public Object invoke(
            final Object flag,
            final Object startTimeArg,
            final Object extra) {
        ((Boolean) flag).booleanValue();
        // Must be a Number in the elapsedRealtime time base; e.g. start 10000 and now 12500 give
        // 2500.
        final long startTime = ((Number) startTimeArg).longValue();
        // The difference is taken at invoke time, so a later call reports a longer span.
        ViewEventBinder3.bind(this.holder.itemView, new MainDispatcher2(), new LaneParamsWriter(SystemClock.elapsedRealtime() - startTime,
                this.dto, this.label, 1));
        return Unit.INSTANCE;
    }
}
