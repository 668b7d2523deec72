/*
 * Immutable snapshot of earlier video inputs; every field is nullable with a null default, so
 * partial snapshots are valid.
 */
package app.ui

data class AIGCVideoLastUserInputs(
    val modelReqKey: String? = null,
    val promptRephraser: String? = null,
    val lastPromptState: String? = null,
    val lastAspectRatioState: Int? = null,
    val lastAspectRatioValue: String? = null,
    val lastDurationState: Int? = null,
    val lastDurationValue: Int? = null,
    val lastSelectedImageState: List<String?>? = null,
    val lastSelectedImageSource: String? = null,
    val lastSelectedImageAI: Boolean? = null,
    val lastSelectedImageMagic: Boolean? = null
) {
    companion object {
        fun withSelectedImages(list: AIGCVideoLastUserInputs, selectedImages: List<String>): AIGCVideoLastUserInputs {
            // copy keeps all other fields and leaves the given instance unchanged; a List<String>
            // fits the List<String?>? field because read-only List is covariant.
            return list.copy(lastSelectedImageState = selectedImages)
        }
    }
}
