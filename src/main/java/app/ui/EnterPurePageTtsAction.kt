package app.ui

import X._18oj
import kotlin.jvm.internal.AFwS182S0000000_8

class EnterPurePageTtsAction(
    c: TextStickerEditView
) : _18oj(0, c, TextStickerEditView::class.java, "enterPurePageForTTSPanel", "enterPurePageForTTSPanel()V", 0), Function0<Unit> {
    override fun invoke() {
        val c: TextStickerEditView = this.receiver as TextStickerEditView
        c.prepareTextInput()
        c.abilityContainer.ttsMode = true
        c.animateTextStickerScale(AFwS182S0000000_8.`get$arr$`(472), false, true)
    }
}
