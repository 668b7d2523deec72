package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.jvm.internal.AFwS252S0000000_21

/**
 * 特效分类加载监听器，在分类数据加载完成后先过滤分类列表，
 * 再交给父类处理，最后应用创作 Tab 排序
 */
class EffectCategoryLoadListener(val shortVideoContext: ShortVideoContext) : AbstractCategoryLoadListener() {

    override fun onCategoriesLoaded(list: List<EffectCategoryModel>) {
        ListUtils14.filterInPlace(
            list, AFwS252S0000000_21.`get$arr$`(195), true
        )
        super.onCategoriesLoaded(list)
        CreateTabSorter.applyCreateTabOrder(
            shortVideoContext, list, true
        )
    }
}
