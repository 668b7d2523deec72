/*
 * State owned by AIPlaygroundGenerateComponent: the selected type (NONE by default), the latest
 * animation event, and an enabled flag (true by default).
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType

data class AIPlaygroundHeaderStates(
    val selectedGenerationType: AIGenerationType = AIGenerationType.NONE,
    val shrinkGenerateButtonInImageState: ConsumeOnce<AigcAnimationEvent>? = null,
    val enableState: Boolean = true,
)
