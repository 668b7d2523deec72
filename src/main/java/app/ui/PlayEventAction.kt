/*
 * When invoked, calls onPlay with index * 2 + state and "play"; index 3 with state 1 sends 7.
 */
package app.ui

import kotlin.jvm.internal.AwS431S0200000_2

class PlayEventAction(
    val index: Int,
    val state: Int,
    onPlay: AwS431S0200000_2
) : LambdaBase(0), Function0<Unit> {

    val onPlay: Function2<Int, String, Unit> = onPlay

    override fun invoke() {
        onPlay.invoke(Integer.valueOf((index * 2) + state), "play")
    }
}
