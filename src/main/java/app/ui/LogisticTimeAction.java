/*
 * Three-argument callback, handed to the logistics bottom sheet, that measures elapsed time from a
 * start timestamp in its second argument. It dispatches a duration event for the DTO and status on
 * the stored view.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;

import kotlin.Unit;

public final class LogisticTimeAction extends BaseLambda implements TriCallback {
    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        ((Boolean) arg1).booleanValue();
        // The start must be on the SystemClock.elapsedRealtime() clock; a start of 4000 read at
        // 9000 yields 5000.
        long startTime = ((Number) arg2).longValue();
        EventDispatcher3.dispatch(view, new DurationEvent(),
                new LogisticDurationParams(SystemClock.elapsedRealtime() - startTime, dto, status, 2));
        return Unit.INSTANCE;
    }

    public final LogisticDTO dto;
    public final PhoneInputAssem state;
    public final String status;
    public final View view;

    public LogisticTimeAction(PhoneInputAssem state, View view, LogisticDTO dto, String status) {
        super(3);
        this.state = state;
        this.view = view;
        this.dto = dto;
        this.status = status;
    }
}
