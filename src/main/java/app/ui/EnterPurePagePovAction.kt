package app.ui

import X._18oj
import kotlin.jvm.internal.AFwS182S0000000_8

class EnterPurePagePovAction(
    c: TextStickerEditView
) : _18oj(0, c, TextStickerEditView::class.java, "enterPurePageForPOVPanel", "enterPurePageForPOVPanel()V", 0), Function0<Unit> {
    override fun invoke() {
        val c: TextStickerEditView = this.receiver as TextStickerEditView
        c.prepareTextInput()
        c.abilityContainer.povMode = true
        c.animateTextStickerScale(AFwS182S0000000_8.`get$arr$`(472), false, false)
    }
}
