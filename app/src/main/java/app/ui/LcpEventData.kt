/*
 * Event record pairing a position, timestamp and optional string data with a weakly held View.
 */
package app.ui

import android.view.View
import java.lang.ref.WeakReference

internal data class LcpEventData(
    val position: Int,
    val viewRef: WeakReference<View>,
    val timestamp: String,
    val data: Map<String, String>?
)
