/*
 * Acts as a Single source: on subscribe it casts the emitter to CoverSingleEmitter and passes it
 * to both the satisfy and conflict actions of checkOtherBoards, so either outcome can finish the
 * Single.
 */
package app.ui

import android.content.Context
import kotlin.jvm.internal.AwS530S0100000_3

class BoardApplyOnSubscribe<T : Any>(
    private val context: Context,
    private val boardType: BoardType2
) : SingleOnSubscribe<T> {

    override fun subscribe(emitter: CoverSuccessListener<T>) {
        EffectBoardService.checkOtherBoards(
            type = boardType,
            satisfyAction = AwS530S0100000_3(emitter as CoverSingleEmitter, 191),
            conflictAction = AwS530S0100000_3(emitter as CoverSingleEmitter, 192),
            context = context
        )
    }
}
