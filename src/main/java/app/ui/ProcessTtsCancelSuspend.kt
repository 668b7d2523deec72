/*
 * Clears the selected flag for the given effect across every list in beanLists.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.sticker.read.ReadTextEffectBean

internal suspend fun TTSPanelUIComponent.ProcessTtsCancelSuspend(readTextEffectBean: ReadTextEffectBean) {
    TraceSection.begin("TTSPanelUIComponent@ceaf.processTtsCancel\$1")
    for (list in beanLists) {
        // Only the first bean with a matching effectId per list is cleared, and lists with no
        // match are skipped.
        list.firstOrNull { it.effect.effectId == readTextEffectBean.effect.effectId }?.selected = false
    }
    TraceSection.end("TTSPanelUIComponent@ceaf.processTtsCancel\$1")
}
