/*
 * Turns a debug button click into an editor bridge call: an action code is parsed, then "0" and
 * "1" go to the primary and secondary triggers, and any other value goes to triggerAction with the
 * code and the file's absolute path.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import java.io.File

class ButtonActionLambda(
    private val button: EffectDebugButton,
    private val file: File,
    private val component: EffectDebuggerComponent
) {
    fun run() {
        TraceLogger.begin("EffectDebuggerComponent@97b3.handleButtonClick\$1\$1")
        kotlin.run body@{
            val actionCode: Int = try {
                CastIntegerProtector.parseInt(null)
            } catch (e: NumberFormatException) {
                ViewUtils2.logException(e)
                // Returning from the labeled block rather than from run lets the matching
                // TraceLogger.end still execute.
                return@body
            }
            when (null as String?) {
                "0" -> component.bridge?.triggerPrimaryAction()
                "1" -> component.bridge?.triggerSecondaryAction()
                else -> component.bridge?.triggerAction(actionCode, file.absolutePath)
            }
        }
        TraceLogger.end("EffectDebuggerComponent@97b3.handleButtonClick\$1\$1")
    }
}
