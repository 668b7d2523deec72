/*
 * Holds an immutable snapshot of upload state for two image containers: the chosen generation
 * type, an image parameter and a loading flag per container, an animation event and a clicked
 * container index. Every property defaults to null or NONE, so an instance built with no arguments
 * carries no values, and new states can be derived with copy.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.UploadImageParam

data class AIPlaygroundUploadStates(
    val selectedGenerationType: AIGenerationType = AIGenerationType.NONE,
    val updateFirstContainerImagePath: UploadImageParam? = null,
    val updateSecondContainerImagePath: UploadImageParam? = null,
    val shrinkGenerateButtonInImageState: ConsumeOnce<AIToolAnimationEvent>? = null,
    val clickUploadFromContainerIndex: Int? = null,
    val showFirstImageLoading: Boolean? = null,
    val showSecondImageLoading: Boolean? = null
) {

    /**
     * Prints all seven properties in declaration order as name=value pairs; null fields print as
     * null, and nested values appear through their own toString.
     */
    override fun toString(): String {
        return "AIPlaygroundUploadStates(" +
                "selectedGenerationType=$selectedGenerationType, " +
                "updateFirstContainerImagePath=$updateFirstContainerImagePath, " +
                "updateSecondContainerImagePath=$updateSecondContainerImagePath, " +
                "shrinkGenerateButtonInImageState=$shrinkGenerateButtonInImageState, " +
                "clickUploadFromContainerIndex=$clickUploadFromContainerIndex, " +
                "showFirstImageLoading=$showFirstImageLoading, " +
                "showSecondImageLoading=$showSecondImageLoading" +
                ")"
    }

}
