/*
 * Starts sensor listening once for the shared OrientationSensorListener of the application
 * context. The first call creates a dedicated HandlerThread and a handler on its looper, registers
 * the listener for six sensor types at the same rate value, and then marks the listener ready.
 * Every later call finds ready set and returns null without touching the sensors.
 */
package app.battery;

import app.ui.ApiCallHooks;
import app.ui.EncodedText;

import android.hardware.SensorManager;
import android.os.HandlerThread;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class SensorRegistrar extends Callbacks.HookHandler {
   @Override
   public final Object handle(long value, int code, String text, Object extra) {
      OrientationSensorListener listener = OrientationSensorListener.getInstance(AppContextHolder8.INSTANCE.context);
      // Locking the listener itself stops two callers from both seeing ready as false and each
      // starting a thread. The nested synchronized block on the same object is reentrant and adds
      // no further exclusion.
      synchronized (listener) {
         if (!listener.ready) {
            (listener.sensorThread = new HandlerThread("")).start();
            // Passing this handler to every registration delivers sensor callbacks on the new
            // thread rather than on the caller's thread.
            listener.handler = new BPEAHandler(listener.sensorThread.getLooper());
            synchronized (listener) {
               try {
                  SensorManager manager = listener.sensorManager;
                  // With no SensorManager nothing is registered, yet ready is still set below, so
                  // registration is never retried.
                  if (manager != null) {
                     // Registrations run in a fixed order, and the first one that throws ends the
                     // sequence, leaving the remaining types unregistered.
                     ApiCallHooks.registerListener(manager, listener,
                        ApiCallHooks.getDefaultSensor(manager, 10, new EncodedText("", null)), 3,
                        listener.handler, new EncodedText("", null));
                     SensorManager manager1 = listener.sensorManager;
                     ApiCallHooks.registerListener(manager1, listener,
                        ApiCallHooks.getDefaultSensor(manager1, 9, new EncodedText("", null)), 3,
                        listener.handler, new EncodedText("", null));
                     SensorManager manager2 = listener.sensorManager;
                     ApiCallHooks.registerListener(manager2, listener,
                        ApiCallHooks.getDefaultSensor(manager2, 4, new EncodedText("", null)), 3,
                        listener.handler, new EncodedText("", null));
                     SensorManager manager3 = listener.sensorManager;
                     ApiCallHooks.registerListener(manager3, listener,
                        ApiCallHooks.getDefaultSensor(manager3, 11, new EncodedText("", null)), 3,
                        listener.handler, new EncodedText("", null));
                     SensorManager manager4 = listener.sensorManager;
                     ApiCallHooks.registerListener(manager4, listener,
                        ApiCallHooks.getDefaultSensor(manager4, 1, new EncodedText("", null)), 3,
                        listener.handler, new EncodedText("", null));
                     SensorManager manager5 = listener.sensorManager;
                     ApiCallHooks.registerListener(manager5, listener,
                        ApiCallHooks.getDefaultSensor(manager5, 2, new EncodedText("", null)), 3,
                        listener.handler, new EncodedText("", null));
                  }
               } catch (Exception e) {
                  // registration failures are ignored
               }
            }
            // This is set even after a failed or skipped registration, so such a failure stays
            // final for the life of this listener.
            listener.ready = true;
         }
         return null;
      }
   }
}
