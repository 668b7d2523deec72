/*
 * Pairs a no-argument success callback with a failure callback that receives a Throwable.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class InviteCallbacks(
    val onSuccess: Function0<Unit>,
    val onFailure: Function1<Throwable, Unit>
)
