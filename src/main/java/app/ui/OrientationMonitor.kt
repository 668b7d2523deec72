/*
 * Listens for orientation sensor events but acts on the orientation in the resources
 * configuration. When that orientation is defined and differs from the one stored in
 * OrientationRegistry, it records the new value and notifies all registered listeners.
 * Notification always runs on the main thread: a callback arriving on another thread is posted to
 * the registry's main-looper handler.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.hardware.SensorManager
import android.os.Looper
import android.view.OrientationEventListener

class OrientationMonitor(val context: Context) :
    OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {

    override fun onOrientationChanged(orientation: Int) {
        val newOrientation = context.resources.configuration.orientation
        // Sensor callbacks are frequent, so comparing against the stored value fires listeners
        // only on an actual change.
        if (newOrientation == Configuration.ORIENTATION_UNDEFINED || newOrientation == OrientationRegistry.orientation) {
            // no need to update
            return
        }
        OrientationRegistry.orientation = newOrientation
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // listeners are notified on the main thread
            OrientationRegistry.handler.post {
                // Listeners are iterated while holding the registry's monitor, so code that
                // changes the LinkedList should hold the same lock.
                synchronized(OrientationRegistry) {
                    OrientationRegistry.listeners.forEach {
                        it.onChanged()
                    }
                }
            }
            return
        } else {
            synchronized(OrientationRegistry) {
                OrientationRegistry.listeners.forEach {
                    it.onChanged()
                }
            }
        }
    }
}
