/*
 * Holds one optional live effect as a data class value.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

data class LiveEffectWrapper(
    val liveEffect: LiveEffect?
)
