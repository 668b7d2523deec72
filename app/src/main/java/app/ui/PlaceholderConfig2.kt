/*
 * Settings for a navigation overlay; doNavigate builds one only when enabled is true and
 * screenBitmap is set, timed by the start and end events.
 */
package app.ui

import android.graphics.Bitmap

data class SAFPlaceholderConfig(
    val enabled: Boolean = false,
    val screenBitmap: Bitmap? = null,
    val lifecycleStart: PlaceholderStartEvent = PlaceholderStartEvent.ON_NAVIGATE_CALLED,
    val lifecycleEnd: PlaceholderEndEvent = PlaceholderEndEvent.ON_TO_FRAGMENT_RESUMED,
    val dismissDelayMs: Long = 0L,
    val autoRecycleBitmap: Boolean = true,
    val clickCallback: SafPlaceholderClickListener? = null
)
