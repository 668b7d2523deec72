package app.ui

import kotlin.jvm.internal.Ref

// Runs the top bar's next task and stores its result in the shared reference.
class Photo2StickerNextTaskLambda(
    private val component: Photo2StickerTopBarComponent,
    private val result: Ref.ObjectRef<StickerTaskResult?>,
) {

    suspend operator fun invoke() {
        TraceSection.begin("Photo2StickerTopBarComponent@4618.nextTask$3")
        component.composeTimeline(
            component.activity,
            component.editModel,
            component.textStickerModel,
            component.previewApi,
            component.outlineApi
        ).also {
            // invoke returns nothing, so the timeline result is handed back through the shared
            // reference for the caller to read afterwards.
            result.element = it
        }
        TraceSection.end("Photo2StickerTopBarComponent@4618.nextTask$3")
    }
}
