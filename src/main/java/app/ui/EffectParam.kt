/*
 * Holds the inputs for building one effect segment: resource, timing, engine settings, optional
 * search info and icon.
 */
package app.ui

import com.ss.android.ugc.aweme.effect.EffectSearchModel

data class EffectParam(
    val id: String, val path: String, val name: String,
    val extra: String, val startTime: Long, val duration: Long,
    val isAmazingEffect: Boolean, val engineType: Int, val adjustParam: String,
    val searchModel: EffectSearchModel?,
    val iconUrl: String,
)
