/*
 * Immutable generate-button state: the selected type (NONE by default), one-shot animation and
 * enable events, and a nullable clickable flag.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType

data class AIPlaygroundGenerateStates(
    val selectedGenerationType: AIGenerationType = AIGenerationType.NONE,
    val shrinkGenerateButtonInImageState: ConsumeOnce<AigcAnimationEvent>? = null,
    val generateButtonEnabled: ConsumeOnce<Boolean>? = null,
    val generateButtonClickable: Boolean? = null
)
