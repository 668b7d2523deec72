package app.ui

import com.ss.android.ugc.gamora.editorpro.anchor.EditorProAnchorGuideActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class AnchorGuideChangeStateSuspend(private val activity: EditorProAnchorGuideActivity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        TraceSection.begin("EditorProAnchorGuideActivity@2b73.changeState\$1")
        // Waits a minute, then moves on only if the scope was not cancelled meanwhile.
        DelayHelper.delay(60000L)
        if (scope.isActive) {
            activity.changeState(ChangeStateAction)
        }
        // The end marker is reached on both branches, so the trace section still closes when the
        // state change is skipped.
        TraceSection.end("EditorProAnchorGuideActivity@2b73.changeState\$1")
    }
}
