/*
 * Emits a CameraEffectListState built from the effect ids and selected id into the view model's
 * event flow, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.CameraEffectViewModel

internal suspend fun cameraEffectSetCoroutine(
    model: CameraEffectViewModel,
    effectIds: List<String>,
    effectId: Long?,
) {
    TraceSection.begin("CameraEffectViewModel@2d3b.setCurEffectId\$1")
    model.eventFlow.emit(
        CameraEffectListState(effects = effectIds, selectedId = effectId),
    )
    TraceSection.end("CameraEffectViewModel@2d3b.setCurEffectId\$1")
}
