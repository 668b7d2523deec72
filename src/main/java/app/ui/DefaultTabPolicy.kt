package app.ui

import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.jvm.internal.AFwS252S0000000_21

/**
 * 默认 Tab 策略。
 *
 * @see BaseTabPolicy
 */
class DefaultTabPolicy : BaseTabPolicy() {
    /**
     * 先调用父类处理，再调用 [ListUtils.sortList]。
     */
    override fun sortTabs(list: MutableList<EffectCategoryModel>) {
        super.sortTabs(list)
        ListUtils.sortList(list, AFwS252S0000000_21.`get$arr$`(196), true)
    }
}
