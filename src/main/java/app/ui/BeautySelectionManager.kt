/*
 * Selects, defaults and applies beauty entries, and checks whether the current state counts as
 * complete. Instance methods read composerApi and serviceLocator directly. The companion helpers
 * take the manager as a parameter and change the `selected` and `progressValue` fields of
 * ComposerBeauty objects in place. Selection helpers set the flags first, then push the chosen
 * entry through composerApi (apply, refresh or update, select). applyEffectIntensity then sends
 * each item's value to composerBridge scaled into a 0–1 range.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.beauty.ComposerBeauty

/**
 * 美颜选择管理器：负责美颜项的选中/互斥/回显逻辑。
 */
class BeautySelectionManager(
    val composerApi: BeautyComposerApi,
    var composerBridge: BeautyPanelListener?,
    var panelCallback: BeautyPanelCallback?,
    val panelConfig: BeautyPanelConfig,
    val serviceLocator: ServiceLocator
) {
    /**
     * Returns false only when beauty is enabled and some check failed. A check fails when an
     * exclusive category or a collection lacks its default selection, or when composerApi reports
     * any entry as not selected. Example: one unselected entry with isBeautyEnabled() true gives
     * false; the same state with it false gives true.
     */
    fun isSelectionComplete(): Boolean {
        val defaultsSelected = BooleanHolder()
        defaultsSelected.element = true
        val exclusiveCategories = composerApi.getAllCategories()
            .filter {
                val exclusive = it.beautyCategoryExtra.exclusive
                // clearCache runs as a side effect of filtering, once for each non-exclusive
                // category.
                if (!exclusive) {
                    composerApi.clearCache()
                }
                exclusive
            }

        exclusiveCategories.forEach { category ->
            composerApi.clearCache()
            syncDefaultSelection(category.beautyList, defaultsSelected)
        }

        // The collection pass runs only when every exclusive category passed, otherwise this step
        // is false at once.
        val collectionsSelectedOk = if (defaultsSelected.element) {
            val collectionsSelected = BooleanHolder()
            collectionsSelected.element = true
            composerApi.getAllCategories().forEach { category ->
                composerApi.clearCache()
                syncCollectionSelection(category.beautyList, collectionsSelected)
            }
            collectionsSelected.element
        } else {
            false
        }

        // The break leaves only the current category's loop, and later categories are still
        // checked. One unselected entry anywhere makes the flag false.
        var allSelected = true
        composerApi.getAllCategories().forEach { category ->
            for (beauty in category.beautyList) {
                if (!composerApi.isBeautySelected(beauty)) {
                    allSelected = false
                    break
                }
            }
        }

        val pendingReset = composerApi.isBeautyEnabled()

        return if ((!collectionsSelectedOk || !allSelected) && pendingReset) {
            false
        } else {
            true
        }
    }

    /**
     * Runs the apply callback before saving state, then reports a "confirm" event and clears the
     * provider's selection.
     */
    fun onConfirm() {
        panelCallback?.onApply()
        composerApi.saveBeautyState()
        panelConfig.eventListener?.onEvent("confirm")
        serviceLocator.get(BeautyDataProvider::class.java)?.clearSelection()
    }

    /**
     * The resource is loaded first. Each item is then sent only if the composer node contains the
     * beauty and it is available. A non-null default replaces every item's own value.
     */
    fun applyEffectIntensity(beauty: ComposerBeauty, default: Float?) {
        composerApi.loadBeautyResource(beauty, BeautyDataForwarder(this))
        beauty.beautifyExtra.items?.forEach {
            if (composerApi.getComposerNode().containsBeauty(beauty, false)) {
                if (BeautyAvailability.isAvailable(beauty)) {
                    // Values are sent divided by 100, so a stored value of 80 is sent as 0.8.
                    val intensity = default?.toFloat() ?: it.value.toFloat()
                    composerBridge?.onParamChanged(beauty.effect.unzipPath, it.tag, intensity / 100f)
                }
            }
        }
    }

    companion object {
        fun syncCollectionSelection(list: List<ComposerBeauty>, booleanHolder: BooleanHolder) {
            // Only enabled collections are checked. The default child's selection decides, and the
            // last child's selection is used when that lookup yields null. A collection with no
            // children leaves the flag unchanged.
            list.filter { it.isCollectionType && it.enable }.forEach { beauty ->
                val selected = beauty.childList
                    ?.firstOrNull { it.extra.default }
                    ?.selected
                    ?: beauty.childList?.lastOrNull()?.selected
                if (selected == false) {
                    booleanHolder.element = false
                }
            }
        }

        /**
         * Same rule applied to a flat list. The first default entry's `selected` decides, else the
         * last entry's; an empty list leaves the flag unchanged.
         */
        fun syncDefaultSelection(list: List<ComposerBeauty>, booleanHolder: BooleanHolder) {
            val selected = list
                .firstOrNull { it.extra.default }
                ?.selected
                ?: list.lastOrNull()?.selected
            if (selected == false) {
                booleanHolder.element = false
            }
        }

        fun applySelection(manager: BeautySelectionManager, beauty: ComposerBeauty, list: List<ComposerBeauty>) {
            val dataProvider = manager.serviceLocator.get(BeautyDataProvider::class.java)
            val levelBinder = manager.serviceLocator.get(BeautyLevelBinder::class.java)
            list.forEach {
                // Exactly the chosen entry becomes selected, and only if it is enabled. Choosing a
                // disabled entry leaves the whole list unselected.
                it.selected = beauty == it && beauty.enable
            }
            // The level control and current composer are updated only when the chosen entry's
            // category matches the current composer's. A "none" or disabled entry turns the level
            // control off.
            if (beauty.categoryId == dataProvider?.getCurrentComposer()?.categoryId) {
                if (!beauty.extra.isNone && beauty.enable) {
                    levelBinder?.setLevelEnabled(true)
                } else {
                    levelBinder?.setLevelEnabled(false)
                }
                dataProvider?.setCurrentComposer(beauty)
            }

            // Nothing is applied or refreshed when the entry ended up unselected.
            if (beauty.selected) {
                manager.composerApi.applyBeauty(beauty)
                manager.composerApi.refreshComposer()
                manager.composerApi.selectBeauty(beauty)
                dataProvider?.getCurrentPanel()?.notifyDataSetChanged()
            }
        }

        /**
         * Prefers the first child that is both default and enabled, otherwise the first child.
         * Intensity is pushed to that child even when it could not be selected.
         */
        fun selectDefaultChild(beauty: ComposerBeauty, manager: BeautySelectionManager) {
            val selectedItem = beauty.childList
                ?.firstOrNull { it.extra.default && it.enable }
            if (selectedItem != null) {
                beauty.childList?.forEach {
                    it.selected = selectedItem == it && it.enable
                }
                if (selectedItem.selected) {
                    manager.composerApi.applyBeauty(selectedItem)
                    manager.composerApi.updateComposerNode()
                    manager.composerApi.selectBeauty(selectedItem)
                    val dataProvider = manager.serviceLocator.get(BeautyDataProvider::class.java)
                    dataProvider?.updateSelectedBeauty(selectedItem)
                }
                manager.applyEffectIntensity(selectedItem, null)
            } else {
                // Example: children [X(disabled), Y] with no enabled default. X is chosen, nothing
                // becomes selected, and X still receives its intensity.
                val children = beauty.childList
                if (!children.isNullOrEmpty()) {
                    // No enabled default child: fall back to the first child
                    val child = ListProtector.get(children, 0)
                    beauty.childList?.forEach {
                        it.selected = child == it && it.enable
                    }
                    if (child.selected) {
                        manager.composerApi.applyBeauty(child)
                        manager.composerApi.updateComposerNode()
                        manager.composerApi.selectBeauty(child)
                        val dataProvider = manager.serviceLocator.get(BeautyDataProvider::class.java)
                        dataProvider?.updateSelectedBeauty(child)
                    }
                    manager.applyEffectIntensity(child, null)
                }
            }
        }

        /**
         * Each item's stored value is mapped to a slider progress. With several items, the last
         * one's progress is what remains on both the level control and progressValue.
         */
        fun applyBeautifyValues(beauty: ComposerBeauty, manager: BeautySelectionManager) {
            beauty.beautifyExtra.items?.forEach {
                val state = BeautifyValueMapper.map(
                    BeautifyItemState(
                        doubleDirection = it.doubleDirection,
                        max = it.max,
                        min = it.min,
                        value = it.value.toFloat()
                    )
                )
                manager.serviceLocator.get(BeautyLevelBinder::class.java)?.setProgress(state.progress)
                beauty.progressValue = state.progress
            }
        }

        /**
         * Descends one level only, so a collection's children are passed to function as they are,
         * even if they are collections themselves.
         */
        fun forEachLeaf(beauty: ComposerBeauty, function: (ComposerBeauty) -> Unit) {
            if (beauty.isCollectionType) {
                beauty.childList?.forEach { function(it) }
            } else {
                function(beauty)
            }
        }

        fun applyItemValues(beauty: ComposerBeauty, manager: BeautySelectionManager) {
            beauty.beautifyExtra.items?.forEach {
                manager.composerApi.setBeautyIntensity(beauty, it.tag, it.value.toFloat())
            }
        }

        /**
         * Only one level of children is visited, the same depth as forEachLeaf.
         */
        fun applyValuesRecursive(beauty: ComposerBeauty, manager: BeautySelectionManager) {
            when {
                beauty.isCollectionType -> beauty.childList?.forEach { applyItemValues(it, manager) }
                else -> applyItemValues(beauty, manager)
            }
        }
    }
}
