/*
 * Makes every list update asynchronous: the final setData only schedules work through
 * ThreadDispatchHelper.runOnMainDelayed with zero delay, passing along this adapter and the list.
 * The companion's static callSuperSetData is the shown route that reaches the base adapter's
 * setData.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.jvm.internal.AwS415S0200000_21

/**
 * Category adapter that posts data updates through ThreadDispatchHelper
 * before applying them.
 */
open class BaseEffectAdapter3(
    controller: StickerController2,
    repository: EffectRepository8,
    dataSource: EffectDataSource<Effect>,
    viewConfigure: StickerListViewConfigure,
    autoUseMatcher: AutoUseMatcher,
    clickHandler: ClickHandler10,
    stickerState: OptionalStickerState,
    categoryModel: EffectCategoryModel,
    spanCount: Int
) : CategoryStickerAdapter(controller, repository, dataSource, viewConfigure, autoUseMatcher, clickHandler, stickerState, categoryModel, spanCount, DispatcherProvider.getDispatcher()) {

    var loadedPage: Int = 0

    /**
     * Final, so subclasses cannot bypass the scheduling. The list, null included, is handed on
     * unchanged.
     */
    final override fun setData(list: MutableList<out Effect>?) {
        ThreadDispatchHelper.runOnMainDelayed(0L, AwS415S0200000_21(this, list, 59))
    }

    /**
     * Private bridge to the base setData, because the companion cannot call super on another
     * instance.
     */
    private fun superSetData(list: MutableList<out Effect>?) {
        super.setData(list)
    }

    companion object {
        /** Applies the list through the base adapter's setData. */
        @JvmStatic
        fun callSuperSetData(adapter: BaseEffectAdapter3, list: MutableList<out Effect>?) {
            adapter.superSetData(list)
        }
    }
}
