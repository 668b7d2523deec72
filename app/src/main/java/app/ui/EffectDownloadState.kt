/*
 * Pairs a download status code with the effect, which may be null.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

data class EffectDownloadState(
    val status: Int,
    val effect: LiveEffect?,
)
