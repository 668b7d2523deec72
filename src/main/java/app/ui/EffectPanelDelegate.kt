/*
 * Routes the effect panel's events to the editor presenter. Clicks and applies are reported for
 * analytics, add mob params to the edit model, and then call the presenter's select or apply
 * methods. Panel open, hide and dismiss events are forwarded to listeners through runAction.
 * Designer profiles are shown from a cache or loaded in a coroutine. Category lists are built by
 * filtering, preparing and sorting the edit model's effects. Several callbacks do nothing or
 * return fixed answers.
 */
package app.ui

import Y.AComparatorS48S0000000_32
import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.effect.EffectSearchModel
import kotlin.jvm.internal.Intrinsics
import kotlin.text.a0

class EffectPanelDelegate(val presenter: EditorPresenter) : EffectPanelListener {
    override fun onTabChanged(tabName: String, isFavorite: Boolean) {}

    override fun onEffectClicked(index: Int, effect: EffectModel) {
        // Requires a selected tab: tabSelected must be non-null here, whereas the other callbacks
        // fall back to "".
        val currentTab = presenter.effectState.tabSelected!!.tabName
        presenter.handleEffectClick(effect, currentTab, index)
    }

    override fun onEffectApplied(model: EffectModel, index: Int, fromPanel: Boolean): Boolean {
        val currentTab = presenter.effectState.tabSelected?.tabName ?: ""
        val searchModel = model.searchModel
        // The selection report is skipped only when the model has a search model flagged as
        // applied from the search panel. A null search model or a flag that is not true both lead
        // to a report.
        if (searchModel == null || searchModel.appliedFromSearchPanel != true) {
            EffectReporter.reportEffectSelected(
                editModel = presenter.editModel,
                effect = model,
                categoryName = currentTab,
                publishParams = EffectPublishParams(95, null, null, EffectExtraUtils.toExtraInfo(model)),
                position = index,
                isSearch = false,
                isAutoApply = false,
                actionType = "click_icon",
                requestId = "",
                isFromRecommend = false
            )
        }
        // With the exclusive mix-material template feature on, search in the mix-material
        // presenter is turned off. If there is no mix-material presenter, this step is skipped.
        if (StudioMixMaterialEffectTemplateExclusive.isEnabled()) {
            presenter.mixMaterialPresenter?.setSearchEnabled(false)
        }
        val mobParams = EffectMobReporter.buildMobParams(model)
        // A new mob-params entry is appended on every apply, so applying the same effect twice
        // adds two entries.
        presenter.editModel.creativeModel.mixEditingModel.effectMobParamsList.add(mobParams)
        // Returns whatever selectEffect returns. fromPanel is passed as isSearch, while
        // isFromPanel is always true.
        return presenter.selectEffect(
            model = model,
            categoryName = currentTab,
            position = index,
            isSearch = fromPanel,
            isFromPanel = true
        )
    }

    override fun onEffectPreviewed(model: EffectModel) {}

    override fun onEffectSearchResult(
        model: EffectModel,
        categoryName: String,
        isFromPanel: Boolean,
        searchInfo: EffectSearchModel
    ) {
    }

    /**
     * The category reported comes from the model itself, not from the selected tab.
     */
    override fun onEffectPositionClicked(index: Int, model: EffectModel) {
        // Arguments not passed here keep their default values.
        EffectReporter.reportEffectClicked(
            editModel = presenter.editModel,
            effectId = model.key,
            categoryName = model.category,
            position = index,
            isSearch = false,
            isFromPanel = false,
            source = model.source,
            designerId = model.designerId,
            effect = model,
            publishParams2 = EffectPublishParams(95, null, null, EffectExtraUtils.toExtraInfo(model))
        )
    }

    override fun canRemoveEffect(model: EffectModel): Boolean = true

    override fun canEditEffect(model: EffectModel): Boolean = false

    override fun onPanelOpened() {
        presenter.runAction { it.onEffectPanelOpened() }
    }

    override fun onPanelHidden() {
        // Requires effectUiHost; the cover views are hidden before listeners hear of the hide.
        presenter.effectUiHost!!.hideCoverViews()
        presenter.runAction { it.onEffectPanelHidden() }
    }

    override fun onPanelDismissed() {
        // Requires editorState. Listeners get the content rect first, and then the panel is
        // refreshed.
        val contentRect = presenter.editorState!!.contentRect
        presenter.runAction { it.onEffectPanelDismissed(contentRect) }
        EditorPresenter.refreshPanel(presenter, false, true, null, -1)
    }

    override fun isPositionEnabled(index: Int): Boolean = true

    override fun canShowSearch(): Boolean = false

    override fun onPanelClosed() {}

    override fun isNotBusy(): Boolean = !presenter.isBusy

    override fun resetDesignerPanel() {
        presenter.effectUiHost!!.hideCoverViews()
    }

    override fun loadDesignerProfile(model: EffectModel) {
        val host = presenter.effectUiHost!!
        val designerId = model.designerId
        val shareParams = SoundTrackArgs(
            userId = designerId,
            encryptedId = model.designerEncryptedId,
            searchKeyword = model.source
        )
        val designerLayout = host.designerLayout
        // The designer layout is set to GONE (8) before any lookup, so it stays hidden whichever
        // branch runs.
        ViewUtils.setVisibility(8, designerLayout)
        host.profileJob?.LIZ(null)
        // The profile is shown only when the designer's args pass canShareTo; otherwise the cover
        // views are hidden.
        if (ShareChannelChecker.canShareTo(shareParams)) {
            // On a cache hit for the designer id, the avatar and nickname show at once. On a miss,
            // a DesignerProfileLoad coroutine is launched on the main dispatcher in the host's
            // lifecycle scope and stored as profileJob.
            val cached = host.designerInfos[designerId]
            if (cached != null) {
                val userName = cached.nickname
                host.showCoverPreview(cached.avatarThumb, userName)
            } else {
                host.profileJob = CoroutineLauncher.launch(
                    host.lifecycleScope,
                    CoroutineDispatchers.main,
                    block = DesignerProfileLoad(host, shareParams, null)
                )
            }
        } else {
            host.hideCoverViews()
        }
    }

    override fun isSearchKeywordMatch(keyword: String): Boolean {
        // The last search is cleared while the effect UI host is not showing, so a search from an
        // earlier showing never matches.
        if (!presenter.sceneHost.isShowing(presenter.effectUiHost)) {
            presenter.lastSearch = null
        }
        // Only the keyword half of the pair is compared, and a null last search never matches.
        val lastResult = presenter.lastSearch?.first
        return Intrinsics.areEqual(
            lastResult,
            keyword
        )
    }

    override fun setLastSearch(keyword: String) {
        val currentTab = presenter.effectState.tabSelected?.tabName ?: ""
        // Stores the keyword together with the current tab name, or "" when no tab is selected.
        presenter.lastSearch = Pair(keyword, currentTab)
    }

    override fun filterEffectsByCategory(index: Int, category: String): List<EffectModel> {
        val effects = presenter.editModel.getEffectList()
        val filtered = ArrayList<EffectPointModel>()
        for (effect in effects) {
            // Effects rejected by the key checker are dropped, as are those whose extra passes the
            // video_anim_type check.
            if (CategoryFilter.keyChecker.isExcluded(effect.key)) continue
            val extra = effect.extra
            if (extra != null && a0.LJJIIJZLJL(extra, "video_anim_type", false)) continue
            val effectCategory = effect.category
            // An effect is kept when its category equals the requested one. "trending02" also
            // keeps effects with no category or an empty one, and those in "Favorite". For
            // example, a request for "trending02" keeps an effect with category "", but a request
            // for "Sports" drops it.
            if ((effectCategory == null || effectCategory.length == 0) && Intrinsics.areEqual(category, "trending02") ||
                Intrinsics.areEqual(category, effect.category) ||
                (Intrinsics.areEqual(category, "trending02") &&
                    Intrinsics.areEqual(effect.category, "Favorite"))
            ) {
                filtered.add(effect)
            }
        }
        // The kept effects are copied, prepared by the presenter, sorted with the comparator and
        // converted back to effect models.
        val prepared = presenter.prepareEffects(ArrayList(filtered))
        val sorted = ListUtils.sortWith(
            AComparatorS48S0000000_32(4),
            prepared
        )
        return sorted.map { EffectModelConverter.toEffectModel(it) }
    }

    override fun applyEffectFromList(index: Int, position: Int): Boolean {
        // prepareApply runs before the effect is looked up, reported or applied.
        presenter.prepareApply()
        // The effect comes from the factory's list at index; position is used only in the report.
        val effect = ListProtector.get(EffectModelFactory.getEffects(), index)
        val currentTab = presenter.effectState.tabSelected?.tabName ?: ""
        EffectReporter.reportEffectSelected(
            editModel = presenter.editModel,
            effect = effect,
            categoryName = currentTab,
            publishParams = EffectPublishParams(95, null, null, EffectExtraUtils.toExtraInfo(effect)),
            position = position,
            isSearch = false,
            isAutoApply = false,
            actionType = "click_icon",
            requestId = "",
            isFromRecommend = false
        )
        if (StudioMixMaterialEffectTemplateExclusive.isEnabled()) {
            presenter.mixMaterialPresenter?.setSearchEnabled(false)
        }
        val mobParams = EffectMobReporter.buildMobParams(effect)
        presenter.editModel.creativeModel.mixEditingModel.effectMobParamsList.add(mobParams)
        // The result is whatever applyEffectAt returns for the same index.
        return presenter.applyEffectAt(index)
    }

    override fun onSearchResultsLoaded(keyword: String, results: List<EffectPointModel>) {}

    override fun onSearchQuerySelected(tabState: SelectedTabState) {
        // Needs a non-negative index and a non-empty tab name; otherwise the event is ignored.
        if (tabState.index >= 0 && tabState.tabName != "") {
            presenter.runAction { it.onSearchQuerySelected(tabState) }
            val selectedTab = presenter.effectState.tabSelected
            // Checks the presenter's currently selected tab, not the one passed in, after
            // listeners have been notified.
            if (EffectTypes.isEmptyCategory(selectedTab?.tabName)) {
                presenter.hideSearch()
                presenter.runAction { it.onEmptyCategorySelected() }
            }
        }
    }

    override fun isNotTrickEffect(model: EffectModel): Boolean = !model.isTrickEffect()
}
