/*
 * Runs the bottom-button click collection each time the fragment reaches STARTED, inside a trace
 * section.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.EffectTemplateCategoryFragment

internal suspend fun effectObserveBottomBtnThirdJob(fragment: EffectTemplateCategoryFragment) {
    TraceSection.begin("EffectTemplateCategoryFragment@9d8c.observeBottomBtn$3")
    // The inner block is cancelled below STARTED and launched again on each return to STARTED.
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        effectObserveBottomBtnThirdInnerJob(fragment)
    }
    // Reached only after the lifecycle is destroyed, since repeatOnLifecycle suspends until then.
    TraceSection.end("EffectTemplateCategoryFragment@9d8c.observeBottomBtn$3")
}
