/*
 * Selected-tab state whose defaults are index -1, an empty tabKey and null curEffects.
 */
package app.ui

import com.ss.android.ugc.aweme.effect.EffectPointModel

data class SelectedTabState(
    val index:Int = -1,
    val tabKey:String = "",
    val curEffects:List<EffectPointModel>? = null,
)
