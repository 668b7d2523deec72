/*
 * Updates caption state with a new translation label and click action.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings
import kotlin.jvm.internal.AwS129S1200000_23

class DisplayStateUpdater(
    @JvmField val translationLabel: String,
    @JvmField val context: Context,
    @JvmField val settings: PushSettings,
    @JvmField val languageLabel: String,
) : BaseLambda(1), Function1<Any, Any> {

    override fun invoke(currentState: Any): Any {
        // The cast throws ClassCastException for any other state type. The copy keeps every other
        // field and swaps only the label and a click action built from context, settings and
        // languageLabel.
        return (currentState as DisplayAndCaptionState).copy(
            translationLabel = translationLabel,
            translationClick = AwS129S1200000_23(context, settings, languageLabel, 3)
        )
    }
}
