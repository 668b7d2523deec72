/*
 * Turns effect panel callbacks into VEEffectSelectOp values and posts them to the select-op holder
 * of the edit video model, which it reaches through the point helper. Before a selection goes
 * through, it checks positions against the filter flag, a bid flag, download state and time-effect
 * conflicts, and shows a toast when it refuses. filterSelected is set by onFilterApplied and
 * cleared by onFilterSelected, so the order of those two calls decides whether canSelectPosition
 * passes. Many callbacks have empty bodies or return fixed values.
 */
package app.ui

import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.effect.EffectSearchModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.model.VEEffectSelectOp
import com.ss.android.ugc.tiktok.lite.R

class EffectActionListener2(
    @JvmField val pointHelper: EffectPointHelper
) : EffectPanelCallback2 {

    /**
     * Set to true by onFilterApplied, even when it refuses a transition, and cleared by
     * onFilterSelected; canSelectPosition reads it.
     */
    @JvmField var filterSelected: Boolean = false

    override fun onCategorySelected(category: String, isAutoSelect: Boolean) {
    }

    override fun canSelect(effectModel: EffectModel): Boolean = false

    override fun onEffectSelected(effectModel: EffectModel, position: Int, isDownloaded: Boolean): Boolean {
        // Posts a transition op whatever isDownloaded says, and always reports the event as
        // handled.
        pointHelper.getEditVideoModel().getSelectOp().setValue(VEEffectSelectOp.selectTrans(effectModel))
        return true
    }

    override fun onPanelShown() {
    }

    override fun canSelectPosition(position: Int): Boolean {
        // Runs first, so while cancelableOnTouchOutside is set and no filter has been applied,
        // every position is refused.
        if (pointHelper.getEditVideoModel().cancelableOnTouchOutside && !filterSelected) {
            return false
        }
        // Only positions 0 and 5 reach the checks below; for example, position 3 returns true
        // here.
        if (5 != position && position != 0) {
            return true
        }
        // A null bid value counts as not blocking; only an explicit true refuses.
        if (pointHelper.getEditVideoModel().bidViewModel.value.value == true) {
            return false
        }
        val ds = pointHelper.getEditVideoModel().downloadState.value.value
        // While a download is in progress the user gets a toast and the selection is refused.
        if (ds != null && ds.downloading) {
            val act = pointHelper.activity
            val builder = CreativeToastBuilder()
            builder.messageRes(R.string.l7d)
            ToastHelper7.show(act, 3011, builder)
            return false
        }
        return true
    }

    override fun isMultiSelect(): Boolean = false

    override fun onEffectApplied(position: Int, effectModel: EffectModel) {
        val tabSt = pointHelper.getEditVideoModel().getSelectedTab().getValue()
        val category = tabSt?.category
        // An empty category skips reporting, but a missing tab state gives a null category, and
        // that is still reported.
        if (category != null && category.isEmpty()) {
            return
        }
        // The two false flags and the publish params, built from 126 and the model's extra, are
        // fixed for every report from this listener.
        EffectReporter4.reportEffectApplied(
            pointHelper.editModel,
            effectModel.key,
            category,
            position,
            false,
            false,
            source = effectModel.source,
            designerId = effectModel.designerId,
            effectModel = effectModel,
            publishParams = EffectPublishParams(
                126,
                EffectExtraUtils.buildExtra(effectModel),
                null,
                null
            )
        )
    }

    override fun onTimeSelected(position: Int, id: Int): Boolean {
        val editSt: EditorState3? = pointHelper.getEditVideoModel().getEffectController().getEditorState().getValue()
        // With no editor state, the applied time effect is treated as 0.
        val w = editSt?.getAppliedTimeEffect() ?: 0
        // On a conflict, no op is posted, so the previous time selection stays in place.
        if (EffectUtils9.isTimeEffectConflict(w, position)) {
            val act = pointHelper.activity
            val builder = CreativeToastBuilder()
            builder.messageRes(R.string.i83)
            ToastHelper7.show(act, 3011, builder)
            return false
        }
        pointHelper.getEditVideoModel().getSelectOp().setValue(VEEffectSelectOp.selectTime(position))
        return true
    }

    override fun onEffectPreview(position: Int, effectModel: EffectModel) {
    }

    override fun isCategoryAllowed(category: String): Boolean = false

    override fun onSearchStateChanged(newState: SelectedTabState) {
    }

    override fun onRecordStart() {
    }

    override fun queryEffects(page: Int, category: String): List<EffectModel>? = null

    override fun onSearchResult(effectModel: EffectModel, keyword: String, isRefresh: Boolean, searchData: EffectSearchModel) {
    }

    override fun onPanelHidden() {
    }

    override fun onTabChanged() {
    }

    override fun onScrollEnd() {
    }

    override fun onFilterApplied(effectModel: EffectModel): Boolean {
        filterSelected = true
        // The flag is set before this check, so a transition-category filter still unlocks
        // canSelectPosition even though no op is posted.
        if (EffectTypes2.isTrans(effectModel.category)) {
            return false
        }
        // The first argument is 0 here and 1 in onFilterSelected, which is what tells the two
        // filter ops apart.
        pointHelper.getEditVideoModel().getSelectOp().setValue(VEEffectSelectOp.selectFilter(0, effectModel))
        return true
    }

    override fun onFilterSelected(effectModel: EffectModel) {
        filterSelected = false
        pointHelper.getEditVideoModel().getSelectOp().setValue(VEEffectSelectOp.selectFilter(1, effectModel))
    }

    override fun onPointsChanged(category: String, points: List<EffectPointModel>?) {
        val tabSt = pointHelper.getEditVideoModel().getSelectedTab().getValue()
        if (tabSt != null) {
            val cur = tabSt.category
            // Points for any category other than the currently selected tab are dropped.
            if (cur != null && category == cur) {
                pointHelper.updateState(category, points)
            }
        }
    }

    override fun canUseEffect(effectModel: EffectModel): Boolean = true

    override fun onKeywordChanged(keyword: String) {
    }

    override fun onEffectDownloaded(effectModel: EffectModel) {
    }

    override fun canRetry(): Boolean = true
}
