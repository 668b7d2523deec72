/*
 * Declares one method that hands implementers a MeasurementCallback typed on MeasurementContext.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ams.context.MeasurementContext;

public interface MeasurementBinder {
    void setMeasurementContext(MeasurementCallback<MeasurementContext> callback);
}
