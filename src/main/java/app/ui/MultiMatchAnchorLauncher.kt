/*
 * Opens the choose-mode panel through the widget's competition launcher, with a
 * MultiMatchResultCallback on the widget as the listener. Any pending battle id in
 * BattleResultHolder is first moved into the current result and cleared, so it is applied only
 * once.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.live.liveinteract.multimatch.widget.MultiMatchAnchorWidget

class MultiMatchAnchorLauncher(@JvmField val widget: MultiMatchAnchorWidget) {
    fun launchChooseModePanel(source: BizType?, callerFrom: String) {
        val params = ShowChooseModePanelParams(
            MultiMatchResultCallback(widget),
            widget,
            callerFrom,
            source
        )
        val competitionLauncher = widget.competitionLauncher
        Logger26.info(
            "CompetitionAnchorLauncher",
            "showChooseModePanelDirectly" + ", source = $callerFrom"
        )
        val pendingBattleId = BattleResultHolder.pendingBattleId
        if (pendingBattleId != null) {
            BattleResultHolder.current.battleId = pendingBattleId
            BattleResultHolder.pendingBattleId = null
        }
        // Captured outside the lambda, so the panel gets this call's time even if launch runs the
        // lambda later.
        val triggerTimeMs = SystemClock.uptimeMillis()
        competitionLauncher.launch(widget, {
            competitionLauncher.showChooseModePanel(
                params,
                triggerTimeMs
            )
        }, { })
    }
}
