/*
 * Runs the bottom-button event collection each time the fragment reaches STARTED, inside a trace
 * section.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.EffectTemplateCategoryFragment

internal suspend fun effectObserveBottomBtnOuterJob(fragment: EffectTemplateCategoryFragment) {
    TraceSection.begin("EffectTemplateCategoryFragment@9d8c.observeBottomBtn$2")
    // Cancelling below STARTED and restarting on the next start means no events are handled while
    // the fragment is stopped.
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        effectObserveBottomBtnFlowJob(fragment)
    }
    // Reached only after the lifecycle is destroyed, since repeatOnLifecycle suspends until then.
    TraceSection.end("EffectTemplateCategoryFragment@9d8c.observeBottomBtn$2")
}
