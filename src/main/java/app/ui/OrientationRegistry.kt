/*
 * Shared orientation state: the last seen orientation (starting at portrait), the listener list
 * and a main-thread handler. It also holds a monitor that is created and enabled only when
 * lazyHolder's value is first read.
 */
package app.ui

import android.content.res.Configuration
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import java.util.LinkedList

object OrientationRegistry {
    @JvmField
    var orientation = Configuration.ORIENTATION_PORTRAIT

    @JvmField
    val listeners = LinkedList<OrientationListener2>()

    @JvmField
    val handler = BPEAHandler(Looper.getMainLooper())

    // creates and enables the shared orientation monitor on first use
    @JvmField
    val lazyHolder: Lazy<OrientationMonitor> = lazy {
        val monitor = OrientationMonitor(AppContextHolder7.get())
        monitor.enable()
        monitor
    }
}
