/*
 * Declares the preview operations a dialog can call: preview or start previewing a LiveEffect, and
 * dismiss or clear that preview.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

/**
 * 预览回调接口
 */
interface EffectPreviewCallback {
    fun previewEffect(effect: LiveEffect): Boolean
    fun startPreview(lifecycleOwner: LifecycleOwner, effect: LiveEffect, callback: () -> Unit)
    fun dismissPreview()
    fun clearPreview()
}
