/*
 * Three-argument callback that reports a duration. It takes a start time from the second argument,
 * subtracts it from the current elapsed realtime, and dispatches a duration event for the
 * logistics DTO and status on the stored view.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;

import kotlin.Unit;

public final class LogisticElapsedAction extends BaseLambda implements TriCallback {
    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        ((Boolean) arg1).booleanValue();
        // The first argument must be a Boolean or the cast throws. The second must be a Number on
        // the SystemClock.elapsedRealtime() clock; a start of 10000 read at 12500 reports 2500.
        long startTime = ((Number) arg2).longValue();
        EventDispatcher3.dispatch(view, new DurationEvent(),
                new LogisticDurationParams(SystemClock.elapsedRealtime() - startTime, dto, status, 2));
        return Unit.INSTANCE;
    }

    public final LogisticDTO dto;
    public final LogisticPanelPresenterB state;
    public final String status;
    public final View view;

    public LogisticElapsedAction(LogisticPanelPresenterB presenter, View view, LogisticDTO dto, String status) {
        super(3);
        this.state = presenter;
        this.view = view;
        this.dto = dto;
        this.status = status;
    }
}
