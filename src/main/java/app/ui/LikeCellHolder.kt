/*
 * Adapts a like cell to the base binder by exposing a text provider built from that cell and a
 * fixed state holder built from the same cell.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.likelist.adapter.LikeCell
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS551S0100000_24

class LikeCellHolder(cell: LikeCell) : BaseBinder3() {

    private var textProvider: Function0<String> = AwS551S0100000_24(cell, 333)
    private val stateHolder: LikeCellTextState = LikeCellTextState(cell, 0)

    override fun getTextProvider(): Function0<String> = textProvider

    override fun getStateHolder(): ClickListener12 = stateHolder

    /**
     * Replaces the provider, so later calls to getTextProvider return the new function.
     */
    override fun setTextProvider(function: Function0<String>) {
        this.textProvider = function
    }
}
