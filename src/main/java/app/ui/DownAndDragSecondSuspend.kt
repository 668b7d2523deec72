/*
 * Starts drag detection on the given pointer scope, passing four callback objects that are each
 * built from the observer and a numeric argument.
 */
package app.ui

import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.jvm.internal.AwS563S0100000_1
import kotlin.jvm.internal.AwS598S0100000_1

public suspend fun `DownAndDragSecondSuspend`(
    state: PointerInputScope,
    observer: LongPressObserver
) {
    DetectDragGestures.detectDragGestures(
        state,
        AwS563S0100000_1(observer, 367),
        AwS528S0100000_1(observer, 576),
        AwS528S0100000_1(observer, 577),
        AwS598S0100000_1(observer, 37)
    )
}
