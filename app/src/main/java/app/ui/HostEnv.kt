/*
 * Holds the application, page context, activity and a back-press action so they can be passed to
 * UI code as one value.
 */
package app.ui

import android.app.Activity
import android.app.Application
import android.content.Context

data class HostEnv(
    @JvmField val application: Application,
    @JvmField val pageContext: Context,
    @JvmField val activity: Activity,
    @JvmField val pressBack: () -> Unit,
)
