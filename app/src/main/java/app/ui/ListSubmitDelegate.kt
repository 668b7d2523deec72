/*
 * Declares lifecycle hooks plus a submission call that pushes an event list together with a commit
 * callback.
 */
package app.ui

import kotlin.jvm.internal.AwS537S0100000_10

interface ListSubmitDelegate {
    fun onStart()

    fun onAttach(): Boolean

    fun onDestroy(): Boolean

    fun onDetach()

    fun onStop()

    fun submitList(events: List<NoDataEvent>, onCommitCallback: AwS537S0100000_10)
}
