/*
 * Builds derived state from the picker view model rather than the pager, and turns it into a flow
 * with asFlow. Collects it into an EmitCollector that holds the model and pager target, using tag
 * 9, between trace markers.
 */
package app.ui

import Y.EmitCollector
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlin.jvm.internal.AwS528S0100000_1

class MediaPickerSelectSuspend(
  private val model: SocialMediaPickerViewModel,
  private val target: FeedItemRef2,
) {
  suspend fun execute() {
    TraceLogger.begin("MediaPickerListKt@5aa8.MediaPickerList${'$'}2${'$'}1${'$'}4${'$'}1")

    val value = StateFactory9.derivedState(AwS528S0100000_1(model, 174))
    val receiver = asFlow(value)
    val collector = EmitCollector(model, target, 9)
    // The end marker waits until this collect returns.
    receiver.collect(collector)

    TraceLogger.end("MediaPickerListKt@5aa8.MediaPickerList${'$'}2${'$'}1${'$'}4${'$'}1")
  }
}
