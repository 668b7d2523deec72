/*
 * A four-argument callback that runs one of two handlers, picked by the type given at
 * construction. Type 0 launches a coroutine for a panel key, and type 1 sets a flag on its source
 * and reports an error to its target. Source and target are stored as Any and cast inside each
 * handler, so a type used with the wrong constructor throws ClassCastException when invoked.
 */
package app.ui

import kotlin.jvm.internal.AwS583S0100000_21

class FetchCallback8 : LambdaBase, FourArgCallback
{
    val type: Int
    var source: Any
    var target: Any

    constructor(source: BooleanHolder, target: ErrorTarget, type: Int) : super(4) {
        this.type = type
        this.source = source
        this.target = target
    }

    constructor(source: EffectPanelState2, target: LazyProvider2, type: Int) : super(4) {
        this.type = type
        this.source = source
        this.target = target
    }

    // Reads a2 as the panel key, a3 as the launch style and a4 as a Boolean. The launched block
    // captures the target provider together with the panel key.
    private fun directLaunch(listener: FetchCallback8, a1: Any?, a2: Any?, a3: Any?, a4: Any?): Any? {
        val panelKey = a2 as String
        val launchStyle = a3 as String
        val reToExecute = a4 as Boolean
        CoroutineLauncher.launch(
            launchStyle,
            CoroutineLauncher.scopeOf(PathConstant.root),
            null,
            ViewUtils5.requireScope((listener.source as EffectPanelState2).scope),
            AwS583S0100000_21(listener.target as LazyProvider2, panelKey, 251)
        )
        return Unit
    }

    // The flag is set for every error code, before the code is checked.
    private fun executeListener(listener: FetchCallback8, a1: Any?, a2: Any?, a3: Any?, a4: Any?): Any? {
        val errorMsg = (a2 as Number).toLong()
        val errorNo = (a3 as Number).toInt()
        val errorMsgStr = a4 as String
        (listener.source as BooleanHolder).element = true
        // The message is built but not written anywhere.
        val logLevel = LogConfig.blackDenseRegionValue
        val errorLog = "Message: $errorMsgStr, code: $errorNo"
        // An error with code -12 still sets the flag but sends nothing to the target.
        if (errorNo != -12) {
            (listener.target as ShareDialogListener3).onError(ErrorStatus.copy(ErrorStatus.VIDEO_FORMAT_UNSUPPORTED, 0, null, errorMsgStr, 7))
        }
        return Unit
    }

    // Shifts the arguments by one, so a0..a3 arrive as a1..a4. Any type other than 0 or 1 returns
    // null and has no effect.
    override fun invoke(a0: Any?, a1: Any?, a2: Any?, a3: Any?): Any? {
        return when(this.type) {
            0 -> directLaunch(this, a0, a1, a2, a3)
            1 -> executeListener(this, a0, a1, a2, a3)
            else -> null
        }
    }
}
