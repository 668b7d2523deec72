/*
 * Adds listener registration and cancellable request creation from ApplyInfo to UiPositioned.
 */
package app.ui

import kotlin.jvm.internal.AwS540S0100000_13

interface ExtendedLinkStateListener : UiPositioned {
    fun setListener(listener: AwS540S0100000_13)
    fun createRequest(info: ApplyInfo): CancellableRequestTask
}
