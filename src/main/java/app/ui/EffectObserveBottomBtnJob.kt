/*
 * Runs the bottom-button state collection each time the fragment reaches STARTED, inside a trace
 * section.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.EffectTemplateCategoryFragment

internal suspend fun effectObserveBottomBtnJob(fragment: EffectTemplateCategoryFragment) {
    TraceSection.begin("EffectTemplateCategoryFragment@9d8c.observeBottomBtn$1")
    // repeatOnLifecycle cancels the inner block when the lifecycle drops below STARTED and starts
    // it again on the next start.
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        effectObserveBottomBtnInnerJob(fragment)
    }
    // Reached only when repeatOnLifecycle returns, which happens once the lifecycle is destroyed.
    TraceSection.end("EffectTemplateCategoryFragment@9d8c.observeBottomBtn$1")
}
