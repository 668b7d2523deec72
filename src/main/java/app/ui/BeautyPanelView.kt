/*
 * Lays out the beauty panel's clear button and icon and pushes stored beauty values into the
 * rendering side through BeautySelectionManager. Tapping the container runs showLoading, which
 * calls restoreSelections. That method re-applies every item value, re-selects defaults in
 * exclusive and collection entries, refreshes the panel that is showing, and then calls
 * hideLoading. hideLoading dims the container at 0.5 alpha whenever the manager's
 * isSelectionComplete check passes. All state lives in the ComposerBeauty objects and the
 * manager's composerApi, so the order of calls inside restoreSelections decides what ends up
 * selected and applied.
 */
package app.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo
import com.ss.android.ugc.aweme.tools.beauty.env.BeautyContext
import com.ss.android.ugc.tiktok.lite.R

/**
 * Packages the minimal UI surface and listener wiring needed by the beauty panel.
 */
class BeautyPanelView(
    val context: Context,
    val view: View,
    val config: BeautyViewConfig,
    val selectionManager: BeautySelectionManager
) : BeautyStateView {
    /**
     * View lookups run once at construction, so the passed view must already contain these ids or
     * construction fails.
     */
    val container: RelativeLayout = view.findViewById(R.id.sz6)
    val clearText: ToolsTextView = view.findViewById(R.id.yn0)
    val iconView: ImageView = view.findViewById(R.id.kx_)

    /**
     * For a collection entry, only its first selected child receives the intensity. If no child is
     * selected, or childList is null, the value is dropped rather than applied to the parent.
     */
    override fun applyValues(values: Map<ComposerBeauty, Float>) {
        values.forEach { (parent, intensity) ->
            if (parent.isCollectionType) {
                parent.childList?.firstOrNull { it.selected }?.let {
                    selectionManager.applyEffectIntensity(it, intensity)
                }
                return@forEach
            }
            selectionManager.applyEffectIntensity(parent, intensity)
        }
    }

    /**
     * The container is 76dp wide when seek-clear is supported and the clear text is shown, and
     * 52dp otherwise. The params object is changed in place and then reassigned so the new width
     * takes effect.
     */
    override fun setupViews() {
        val params = container.layoutParams
        if (BeautyContext.supportSeekClear()) {
            clearText.visibility = View.VISIBLE
            params.width = DisplayUtils.dp2px(76f, context).toInt()
        } else {
            clearText.visibility = View.GONE
            params.width = DisplayUtils.dp2px(52f, context).toInt()
        }
        clearText.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.levelConfig.textSize)
        iconView.setImageResource(config.levelConfig.iconRes)
        // Only the top padding is forced to 0; the other sides keep their current values.
        container.setPadding(container.paddingLeft, 0, container.paddingRight, container.paddingBottom)
        container.layoutParams = params
        // A tap runs the full restore through showLoading. hideLoading then sets the initial alpha
        // from the current selection state.
        container.setOnClickListener { showLoading() }
        hideLoading()
        StickerClickHelper.applyClickListener(container)
    }

    /**
     * Three separate passes over all composers: first slider progress, then stored intensities,
     * then effect parameters. Every leaf finishes one stage before any leaf starts the next.
     * forEachLeaf reaches only direct children of a collection.
     */
    override fun showComposers(composers: List<ComposerBeauty>) {
        composers.forEach { beauty ->
            BeautySelectionManager.forEachLeaf(beauty) {
                BeautySelectionManager.applyBeautifyValues(it, selectionManager)
            }
        }
        composers.forEach { beauty ->
            BeautySelectionManager.forEachLeaf(beauty) {
                BeautySelectionManager.applyItemValues(it, selectionManager)
            }
        }
        // A null default makes applyEffectIntensity use each item's own stored value.
        composers.forEach { beauty ->
            BeautySelectionManager.forEachLeaf(beauty) {
                selectionManager.applyEffectIntensity(it, null)
            }
        }
    }

    /**
     * The visible flag reaches switchBeauty only; onShowChange always receives false here.
     */
    override fun setPanelVisible(visible: Boolean) {
        selectionManager.composerApi.switchBeauty(visible, true)
        selectionManager.serviceLocator.get(BeautyDataProvider::class.java)?.onShowChange(false)
    }

    /**
     * Resets the panel to its stored and default state in six ordered steps. Later steps overwrite
     * what earlier ones set, so reordering them changes which entries end up selected.
     */
    fun restoreSelections() {
        for (category in selectionManager.composerApi.getAllCategories()) {
            for (beauty in category.beautyList) {
                if (beauty.isBeautyMode) {
                    // For a beauty-mode entry, applyValuesRecursive on the entry itself runs once
                    // per child. It runs not at all when the entry has no children or childList is
                    // null.
                    beauty.childList?.forEach { _ ->
                        BeautySelectionManager.applyValuesRecursive(beauty, selectionManager)
                    }
                    continue
                }
                BeautySelectionManager.applyValuesRecursive(beauty, selectionManager)
            }
        }

        // The applied infos are copied before the loop, so the category lookups below work from
        // that copy.
        val currentApply = BeautyInfoList<BeautyComposerInfo>()
        for (info in selectionManager.composerApi.getAllApplyBeauty()) {
            currentApply.add(info)
        }
        for (info in currentApply) {
            val effectId = info.effectId
            for (category in selectionManager.composerApi.getAllCategories()) {
                val last = category.beautyList.lastOrNull()
                // A category whose last entry is in beauty mode is searched one level down, in
                // each entry's children. Other categories are matched on their top-level entries
                // by effectId.
                if (last != null && last.isBeautyMode) {
                    for (beauty in category.beautyList) {
                        beauty.childList?.let { children ->
                            val child = children.firstOrNull { it.effect.effectId == effectId }
                            if (child != null) {
                                selectionManager.applyEffectIntensity(child, null)
                            }
                        }
                    }
                    continue
                }
                // The same effectId can match in several categories, and each match gets its
                // intensity re-sent.
                val match = category.beautyList.firstOrNull { it.effect.effectId == effectId }
                if (match != null) {
                    selectionManager.applyEffectIntensity(match, null)
                }
            }
        }

        // In each exclusive category exactly one entry is re-selected. The first entry that is
        // both default and enabled wins.
        val exclusiveCategories = selectionManager.composerApi.getAllCategories()
            .filter { it.beautyCategoryExtra.exclusive }
        for (category in exclusiveCategories) {
            // Example: with entries [A(default, disabled), B(default, enabled)], B is chosen. With
            // no enabled default, index 0 is selected.
            val defaultBeauty = category.beautyList.firstOrNull { it.extra.default && it.enable }
            if (defaultBeauty != null) {
                BeautySelectionManager.applySelection(selectionManager, defaultBeauty, category.beautyList)
                selectionManager.composerApi.loadBeautyResource(defaultBeauty, BeautyDataForwarder(selectionManager))
            } else {
                val beautyList = category.beautyList
                if (!beautyList.isNullOrEmpty()) {
                    // Element 0 is read through ListProtector.get twice, once for the selection
                    // and once for the resource load.
                    BeautySelectionManager.applySelection(selectionManager, ListProtector.get(beautyList, 0), category.beautyList)
                    val first = ListProtector.get(beautyList, 0)
                    selectionManager.composerApi.loadBeautyResource(first, BeautyDataForwarder(selectionManager))
                }
            }
        }

        // Every collection entry in every category falls back to its default child, or else its
        // first child. The composer cache is cleared once per category before this.
        for (category in selectionManager.composerApi.getAllCategories()) {
            selectionManager.composerApi.clearCache()
            category.beautyList.filter { it.isCollectionType }.forEach {
                BeautySelectionManager.selectDefaultChild(it, selectionManager)
            }
        }

        val dataProvider = selectionManager.serviceLocator.get(BeautyDataProvider::class.java)
        if (dataProvider != null) {
            // Only the panel being shown is refreshed, either the extra panel or the current one.
            // That panel's default or current composer gets its progress values re-applied.
            if (dataProvider.isExtraPanelShowing()) {
                val panel = dataProvider.getExtraPanel()
                if (panel != null) {
                    panel.beautyList?.let { beauties ->
                        val composer = beauties.firstOrNull { it == dataProvider.getDefaultComposer() }
                        if (composer != null) {
                            BeautySelectionManager.applyBeautifyValues(composer, selectionManager)
                        }
                    }
                }
            } else {
                val panel = dataProvider.getCurrentPanel()
                if (panel != null) {
                    val beauties = panel.beautyList
                    val composer = beauties?.firstOrNull { it == dataProvider.getCurrentComposer() }
                    if (composer != null) {
                        BeautySelectionManager.applyBeautifyValues(composer, selectionManager)
                        val currentPanel = dataProvider.getCurrentPanel()
                        if (currentPanel != null) {
                            val currentBeauties = currentPanel.beautyList
                            if (currentBeauties != null) {
                                val index = currentBeauties.indexOf(composer)
                                // The item is refreshed only when the composer's index lies inside
                                // the current panel's list, so a composer not in that list is
                                // skipped.
                                if (index >= 0 && index < dataProvider.getCurrentPanel()!!.beautyList.size) {
                                    val updatePanel = dataProvider.getCurrentPanel()
                                    if (updatePanel != null) {
                                        updatePanel.refreshEffectItem(composer)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // These closing calls run after all selection changes above. hideLoading therefore judges
        // completeness on the restored state.
        selectionManager.composerApi.cancelAndClearDownload()
        selectionManager.composerApi.updateBeautyState(true)
        selectionManager.serviceLocator.get(BeautyDataProvider::class.java)?.onShowChange(false)
        hideLoading()
        selectionManager.serviceLocator.get(BeautyResetListener::class.java)?.onReset()
    }

    override fun showLoading() {
        restoreSelections()
    }

    /**
     * When isSelectionComplete returns true, the container is dimmed to 0.5 alpha and keeps its
     * existing content description. Otherwise it is fully opaque and gets the dld string.
     */
    override fun hideLoading() {
        if (selectionManager.isSelectionComplete()) {
            container.alpha = 0.5f
            return
        }
        container.alpha = 1.0f
        container.contentDescription = context.getString(R.string.dld)
    }
}
