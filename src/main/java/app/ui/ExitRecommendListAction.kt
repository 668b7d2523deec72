/*
 * Wraps a TextStickerEditView as a no-argument function that, when invoked, applies an update to
 * that view's edit state.
 */
package app.ui

import X._18oj
import kotlin.jvm.internal.AwS570S0100000_8

class ExitRecommendListAction(
    c: TextStickerEditView
) : _18oj(0, c, TextStickerEditView::class.java, "exitRecommendAyList", "exitRecommendAyList()V", 0), Function0<Unit> {
    override fun invoke() {
        // The receiver is the view passed to the constructor, so this cast matches the class given
        // to the base.
        val c: TextStickerEditView = this.receiver as TextStickerEditView
        c.editViewTextStickerEditState.update(AwS570S0100000_8(c, 984), true)
    }
}
