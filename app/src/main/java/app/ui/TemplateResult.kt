/*
 * Pairs a loaded template asset with the loader that produced it and the resulting model.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset

data class TemplateResult(
    val photoTemplateAsset: PhotoTemplateAsset,
    val processor: TemplateLoader,
    val nleModel: NLEModel
)
