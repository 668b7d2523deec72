/*
 * Passes the NLE model and the component's edit model to NleAudioUtils.extractNewAudio and returns
 * the resulting path.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel

internal suspend fun extractAudioPath(component: EditAudioCopyrightDetectComponent, nleModel: NLEModel): String {
    return NleAudioUtils.extractNewAudio(nleModel, component.getModel())
}
