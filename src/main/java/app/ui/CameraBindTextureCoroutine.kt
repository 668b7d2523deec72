/*
 * Emits one Unit on the render implementation's bindTextureEvent within a trace section,
 * suspending until the flow accepts it.
 */
package app.ui

import com.bytedance.effectcreatormobile.infrastructure.ve.impl.CameraRenderImpl

class CameraBindTextureCoroutine(private val impl: CameraRenderImpl) {
    suspend fun invokeSuspend() {
        TraceSection.begin("CameraRenderImpl@5b21.manualBindTexture$1")
        impl.bindTextureEvent.emit(Unit)
        TraceSection.end("CameraRenderImpl@5b21.manualBindTexture$1")
    }
}
