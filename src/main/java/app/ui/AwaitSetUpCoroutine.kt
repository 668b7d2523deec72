/*
 * Suspends until the component's record setup completes and returns that result, all inside a
 * named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ttep.ttepcomponent.TTEPPreviewEffectLogicComponent

internal suspend fun awaitSetUpCoroutine(component: TTEPPreviewEffectLogicComponent): Any? {
    TraceSection.begin("TTEPPreviewEffectLogicComponent@5edf.tryApplyEffect\$1\$hasSetUp\$1")
    try {
        return component.awaitRecordComponentSetUp()
    } finally {
        // Closes the section even when the await fails or is cancelled.
        TraceSection.end("TTEPPreviewEffectLogicComponent@5edf.tryApplyEffect\$1\$hasSetUp\$1")
    }
}
