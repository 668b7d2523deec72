/*
 * Builds derived state from the pager target and turns it into a flow with asFlow. Collects that
 * flow into an EmitCollector that holds the picker view model and index store, using tag 8, with
 * trace markers around it.
 */
package app.ui

import Y.EmitCollector
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlin.jvm.internal.AwS528S0100000_1

class MediaPickerCollectSuspend(
  private val target: FeedItemRef2,
  private val model: SocialMediaPickerViewModel,
  private val holder: IndexStore2,
) {
  suspend fun execute() {
    TraceLogger.begin("MediaPickerListKt@5aa8.MediaPickerList${'$'}2${'$'}1${'$'}3${'$'}1")

    val value = StateFactory9.derivedState(AwS528S0100000_1(target, 173))
    val receiver = asFlow(value)
    val collector = EmitCollector(model, holder, 8)
    // The end trace marker is recorded only once this collect call returns.
    receiver.collect(collector)

    TraceLogger.end("MediaPickerListKt@5aa8.MediaPickerList${'$'}2${'$'}1${'$'}3${'$'}1")
  }
}
