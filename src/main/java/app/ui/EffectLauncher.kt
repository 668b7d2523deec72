/*
 * Shows the effect dialog for one effect, pausing the current task first. The dialog manager gets
 * a callback that reverses the pause. All launch arguments, plus this launcher, are packed into
 * one request object for the dialog.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectLauncher(
    private val context: Context,
    private val scanFaceComponent: ScanFaceComponent,
    private val taskKind: TaskKindKM?
) {
    fun launch(
        req: EffectRequest7,
        enabled: Boolean,
        source: String,
        extra: String? = null,
        isSilent: Boolean = false,
        isOneTime: Boolean = false,
        tag: String = "",
        extraTag: String? = null,
        effect: Effect
    ) {
        // With a null taskKind, nothing is paused or resumed, but the dialog still shows.
        taskKind?.suspendTask(null, true)

        EffectDialogManager.show(
            context,
            EffectRequest6(
                effect,
                this,
                req,
                enabled,
                source,
                extra,
                isSilent,
                isOneTime,
                tag,
                extraTag
            ),
            {
                // Passes false to undo the true passed before showing, so the paused task can run
                // again.
                taskKind?.suspendTask(null, false)
            },
            false
        )
    }

}
