/*
 * Uploads any reference images held in the cached video and image input states, replaces each
 * state with a copy that carries the returned URLs, then pushes both states into the panel state
 * in one dispatch. The two ObjectRef holders are changed in place, so any caller holding the same
 * refs sees the updated states after execute returns.
 */
package app.ui

import kotlin.jvm.internal.Ref.ObjectRef

class GetInputStatesFromCacheCoroutine(
    private val videoStateRef: ObjectRef<AIGCVideoLastUserInputs>,
    private val imageStateRef: ObjectRef<AIGCImageLastUserInputs>,
    private val presenter: AigcPanelPresenter
) {
    suspend fun execute() {
        TraceSection.begin("EditorProAIGCGeneratePanelComponent@7123.getInputStatesFromCache\$2")
        // A null selected-image list skips the upload and leaves that state as it was. Video is
        // handled before image, one after the other.
        videoStateRef.element.lastSelectedImageState?.let {
            val urls = presenter.uploadReferenceImages(it)
            videoStateRef.element = AIGCVideoLastUserInputs.withSelectedImages(videoStateRef.element, urls)
        }
        imageStateRef.element.lastSelectedImageState?.let {
            val urls = presenter.uploadReferenceImages(it)
            imageStateRef.element = AIGCImageLastUserInputs.withSelectedImages(imageStateRef.element, urls)
        }
        // Reads both refs after the updates above, so the panel receives the uploaded URLs rather
        // than the cached entries.
        presenter.dispatch { copy(imageImagesState = imageStateRef.element.toAIGCLastImageStates(), videoImagesState = videoStateRef.element.toAigcVideoStates()) }
        TraceSection.end("EditorProAIGCGeneratePanelComponent@7123.getInputStatesFromCache\$2")
    }
}
