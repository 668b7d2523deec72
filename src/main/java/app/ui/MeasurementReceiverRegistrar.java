/*
 * Sets up the shared MeasurementEventReceiver unless one already exists. It builds a receiver for
 * the given context and registers it with LocalBroadcastManager for a single measurement-event
 * action. It then stores the receiver as the static instance.
 */
package app.ui;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class MeasurementReceiverRegistrar {
    public static void register(Context context) {
        if (MeasurementEventReceiver.getInstance() != null) {
            MeasurementEventReceiver.getInstance();
            return;
        }
        MeasurementEventReceiver measurementEventReceiver = new MeasurementEventReceiver(context);
        // ReceiverGuard can block the class or this instance. A blocked or throwing step is
        // skipped silently and the method still returns normally. A blocked instance is still
        // stored as the shared receiver.
        if (!ReceiverGuard.isBlocked(MeasurementEventReceiver.class)) {
            try {
                if (!ReceiverGuard.isBlocked(measurementEventReceiver)) {
                    LocalBroadcastManager.getInstance(measurementEventReceiver.context).registerReceiver(measurementEventReceiver, new IntentFilter("com.parse.bolts.measurement_event"));
                }
            } catch (Throwable unused) {
            }
        }
        if (!ReceiverGuard.isBlocked(MeasurementEventReceiver.class)) {
            try {
                MeasurementEventReceiver.instance = measurementEventReceiver;
            } catch (Throwable unused2) {
            }
        }
        MeasurementEventReceiver.getInstance();
    }
}
