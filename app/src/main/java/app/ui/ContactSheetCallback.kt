/*
 * Declares the callbacks through which the host of a contact select sheet hears about its search,
 * loading, back presses, readiness and selection.
 */
package app.ui

import com.bytedance.tux.sheet.sheet.TuxSheet
import kotlin.jvm.internal.AwS541S0100000_14

interface ContactSheetCallback {

    fun setSearchCallback(func: AwS541S0100000_14?)

    fun setLoading(flag: Boolean)

    fun onRetry()

    fun onSheetBackPressed(tuxSheet: TuxSheet?): Boolean

    fun onPanelReady()

    fun onPrefetch()

    fun onSelectionChanged(flag: Boolean)
}
