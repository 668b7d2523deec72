/*
 * No-argument action bound to a logistics view holder. It dispatches an event for the DTO and
 * status on the holder's item view and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.USLogisticVH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogisticViewHolderAction extends BaseLambda implements Function0<Object> {
    @Override
    public Object invoke() {
        USLogisticVH vh = viewHolder;
        LogisticDTO dto = this.dto;
        String status = this.status;
        // The holder's itemView is read when invoke runs, not when the action is built.
        EventDispatcher3.dispatch(vh.itemView, new ClickNoOpAction(), new LogisticEvent(dto, status, 8));
        return Unit.INSTANCE;
    }

    public final LogisticDTO dto;
    public final String status;
    public final USLogisticVH viewHolder;

    public LogisticViewHolderAction(USLogisticVH vh, LogisticDTO dto, String status) {
        super(0);
        this.viewHolder = vh;
        this.dto = dto;
        this.status = status;
    }
}
