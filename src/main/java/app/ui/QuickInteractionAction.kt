/*
 * Runs a quick-interaction click: it passes the interaction name to the click function, then
 * reports the click with sug, rank and the current image-editor mode.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class QuickInteractionAction(
    val click: Function1<String, Unit>,
    val interactionName: String,
    val sug: TakoSug,
    val rank: Int
) :
    LambdaBase(0), Function0<Unit> {
    override fun invoke() {
        // The click function runs before reporting, so the event reads currentMode as it is after
        // the click.
        this.click.invoke(this.interactionName)
        // With no current mode, log_id, mode and mode_source are all sent as null.
        val current = TakoImageEditor.currentMode
        TakoEventReporter.mobTikbotQuickInteractionClick(
            mapOf(
                Pair("source", this.sug.sugSource?.toString()),
                Pair("rank", this.rank.toString()),
                Pair("log_id", current?.logId),
                Pair("interaction_name", this.interactionName),
                Pair("mode", current?.let { ModeTypeNames.typeName(it.type) }),
                Pair("mode_source", current?.modeSource)
            ),
            TakoImageEditor.commonParams,
            null
        )
    }
}
