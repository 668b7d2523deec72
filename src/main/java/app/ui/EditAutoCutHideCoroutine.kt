/*
 * Waits 100 ms inside a trace span, then runs an action on the given component only when the
 * primary settings provider reports autocut_center_selected_template as true.
 */
package app.ui

import kotlin.jvm.internal.AwS569S0100000_7

internal suspend fun hideEditAutoCut(component: AutoCutComponent2) {
    TraceLogger.begin("EditAutoCutComponent@9215.hide\$1")
    DelayHelper2.delay(100L)
    if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "autocut_center_selected_template", true, false)) {
        component.runAction(AwS569S0100000_7(component, 139))
    }
    TraceLogger.end("EditAutoCutComponent@9215.hide\$1")
}
