/*
 * Returns the id of the first draft of the app's draft type whose effectId matches, running on the
 * calling thread between trace markers.
 */
package app.ui

class FindCorrespondingDraftIdBlock(
    private val draftService: DraftService3,
    private val effectId: String
) {

    fun run(): String? {
        TraceLogger.begin("EffectProfileViewHolder@e064.findCorrespondingDraftId\$2")

        val drafts = draftService.listDrafts(AppContextHolder20.getDraftType())
        // Null when nothing matches; an empty draftId is returned as is.
        val result = drafts
            .find { it.effectId == effectId }
            ?.draftId

        TraceLogger.end("EffectProfileViewHolder@e064.findCorrespondingDraftId\$2")

        return result
    }
}
