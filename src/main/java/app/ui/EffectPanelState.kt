/*
 * Holds one immutable snapshot of the effect resource panel. It pairs plain settings such as
 * config, entry way, panel height and search visibility with nullable holders for one-off events:
 * back press, select, unselect, long click and animation completion. As a data class, copy()
 * builds the next snapshot and equality compares every field.
 */
package app.ui

import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.effect.EffectSearchModel

// 特效资源面板状态
data class EffectPanelState(
    val config: EditEffectPanelConfig,
    val enterWay: String,
    val effectState: EffectEntryConfig,
    val isCheckEffectFuncState: Boolean,
    val onBackPressed: BooleanHolderAlt<Unit>?,
    val panelHeight: Int,
    val selectEffect: BooleanHolderAlt<EffectModel>?,
    val unSelectEffect: BooleanHolderAlt<EffectModel>?,
    val longClickEffect: BooleanHolderAlt<Pair<EffectModel, EffectSearchModel>>?,
    val searchPanelVisible: Boolean?,
    val panelAnimDoneState: BooleanHolderAlt<Boolean>?,
) {
    /**
     * Labels the output EffectResourcePanelState and lists every field in declaration order.
     */
    override fun toString(): String =
        "EffectResourcePanelState(config=" + config + ", enterWay=" + enterWay + ", effectState=" + effectState +
            ", isCheckEffectFuncState=" + isCheckEffectFuncState + ", onBackPressed=" + onBackPressed +
            ", panelHeight=" + panelHeight + ", selectEffect=" + selectEffect + ", unSelectEffect=" + unSelectEffect +
            ", longClickEffect=" + longClickEffect + ", searchPanelVisible=" + searchPanelVisible +
            ", panelAnimDoneState=" + panelAnimDoneState + ")"
}
