/*
 * Reads the decoration_entrance parameter from edit log data, defaulting to live_take_page, into
 * the done-button save data, and flags ai_summary entrances.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.DecorationDoneButtonAssem

class DoneButtonCallback(val assembly: DecorationDoneButtonAssem) : Function1<DecorationEditLogData?, Unit> {

    override fun invoke(data: DecorationEditLogData?) {
        val entrance = data?.commonParams?.get("decoration_entrance") ?: "live_take_page"
        assembly.saveDataLazy.value?.showEntrance = entrance
        assembly.saveDataLazy.value?.isAiSummaryEdit = entrance == "ai_summary"
    }
}
