/*
 * Immutable state for the settings panel; a null field means no value is set, and the fragment
 * reads each ConsumeOnce field through tryLoad.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType

data class AIPlaygroundSettingsStates (
    val selectedGenerationType: AIGenerationType = AIGenerationType.NONE,

    val shrinkGenerateButtonInImageState: ConsumeOnce<AIToolAnimationEvent>? = null,

    val aspectRatioState:Int? = null,

    val durationState:Int? = null,

    val collapseAspectRatio:ConsumeOnce<Boolean>? = null
)
