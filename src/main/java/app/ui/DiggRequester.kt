/*
 * Contract for sending a like request from a parameter map, with one callback for success and one
 * for failure.
 */
package app.ui

import kotlin.jvm.internal.AwS607S0100000_11
import kotlin.jvm.internal.AwS640S0100000_11

interface DiggRequester : Operator2 {
    fun request(
        params: Map<String, Any?>,
        onSuccess: AwS640S0100000_11,
        onFailure: AwS607S0100000_11,
    )
}
