/*
 * Converters deliver their result through the handler instead of returning it.
 */
package app.ui

import kotlin.jvm.internal.AwS593S0100000_31

/**
 * 处理回调
 */
interface ResultConverter2<Origin, Target> {
    fun convert(handler: AwS593S0100000_31, value: Any?)
}
