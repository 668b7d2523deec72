/*
 * No-argument callback that binds an exposure event to a logistic view holder's item view,
 * carrying the DTO, the label and 7. Each call binds again and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.USLogisticVH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogisticItemAction extends LambdaBase implements Function0 {
    public final USLogisticVH holder;
    public final LogisticDTO dto;
    public final String label;

    public LogisticItemAction(
            final USLogisticVH holder,
            final LogisticDTO dto,
            final String label) {
        super(0);
        this.holder = holder;
        this.dto = dto;
        this.label = label;
    }

    @Override
    public Object invoke() {
        // The holder's item view is read at call time, not at construction.
        ViewEventBinder3.bind(this.holder.itemView, new ExposureListener3(),
                new LogisticEvent(this.dto, this.label, 7));
        return Unit.INSTANCE;
    }
}
