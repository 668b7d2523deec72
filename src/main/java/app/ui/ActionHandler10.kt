/*
 * Contract for handlers that receive an activity, untyped data and a callback.
 */
package app.ui

import kotlin.jvm.internal.AwS116S0400000_27
import kotlin.jvm.internal.AwS386S0200000_27

interface ActionHandler10<T> {
    fun handle(activity: AwS116S0400000_27, data: Any?, callback: AwS386S0200000_27)
}
