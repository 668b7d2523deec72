/*
 * Handler that ignores its input and immediately invokes the callback with an empty string.
 */
package app.ui

import kotlin.jvm.internal.AwS116S0400000_27
import kotlin.jvm.internal.AwS386S0200000_27

object NoOpActionHandler : ActionHandler10<Any?> {
    override fun handle(activity: AwS116S0400000_27, data: Any?, callback: AwS386S0200000_27) {
        callback.invoke("")
    }
}
