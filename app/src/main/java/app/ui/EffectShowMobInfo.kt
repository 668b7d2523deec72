/*
 * Value grouping an effect, its position, its tab name and key, a Bundle and two flags;
 * isPropPanelCache defaults to false.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.effectmanager.effect.model.Effect

data class EffectShowMobInfo(
    val effect: Effect,
    val imprPos: Int,
    val tabName: String,
    val tabKey: String,
    val bundle: Bundle,
    val isDefaultOnShootPage: Boolean,
    val isPropPanelCache: Boolean = false
)
