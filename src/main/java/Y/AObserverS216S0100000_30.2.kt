/*
 * Routes LiveData change notifications to many separate handlers through one Observer class. The
 * integer kind, fixed at construction, picks which static handler in the companion runs, and
 * target is the object that handler casts and changes. Each handler receives the observer itself
 * plus the emitted value, so the kind and the target type must match or the cast throws a
 * ClassCastException. The handlers here refresh a recharge dialog's balance, extra items, footer
 * and incentive views, diamond selection with tracking, and retention popup; they also drive a
 * draft box navigation action and toggle a prompt view. Any kind outside 0x00 to 0x72 does
 * nothing.
 */
package Y

import android.view.View
import androidx.lifecycle.Observer
import app.ui.BannerContext
import app.ui.DiamondSelector
import app.ui.DraftBoxNavPresenter
import app.ui.ExchangeTracker
import app.ui.MainHandlerUtils
import app.ui.PromptController
import app.ui.RechargeBannerParams
import app.ui.RechargeListDataItem
import app.ui.RechargeTabState
import Y.ServiceLocator
import app.ui.TuxDialogHelper
import app.ui.ViewHider
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.WalletKycState
import app.ui.isNotTrue
import app.ui.isTrue
import app.ui.setGone
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.walletnew.RechargeDialogNew
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelRefactorSetting
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS557S0100000_30
import kotlin.jvm.internal.AwS592S0100000_30

/**
 * Holds no state besides kind and target. Target is a var, so the object a handler acts on can be
 * swapped after registration while kind stays fixed.
 */
class AObserverS216S0100000_30(@JvmField val kind: Int, @JvmField var target: Any) : Observer<Any?> {

    /**
     * Dispatch is a plain when over kind, and each hex label equals the decimal suffix of the
     * handler it calls, for example 0x5D is 93 and 0x63 is 99. Adding a handler therefore means
     * adding both a function and a matching branch.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0x00 -> onChanged0(this, value)
            0x01 -> onChanged1(this, value)
            0x02 -> onChanged2(this, value)
            0x03 -> onChanged3(this, value)
            0x04 -> onChanged4(this, value)
            0x05 -> onChanged5(this, value)
            0x06 -> onChanged6(this, value)
            0x07 -> onChanged7(this, value)
            0x08 -> onChanged8(this, value)
            0x09 -> onChanged9(this, value)
            0x0A -> onChanged10(this, value)
            0x0B -> onChanged11(this, value)
            0x0C -> onChanged12(this, value)
            0x0D -> onChanged13(this, value)
            0x0E -> onChanged14(this, value)
            0x0F -> onChanged15(this, value)
            0x10 -> onChanged16(this, value)
            0x11 -> onChanged17(this, value)
            0x12 -> onChanged18(this, value)
            0x13 -> onChanged19(this, value)
            0x14 -> onChanged20(this, value)
            0x15 -> onChanged21(this, value)
            0x16 -> onChanged22(this, value)
            0x17 -> onChanged23(this, value)
            0x18 -> onChanged24(this, value)
            0x19 -> onChanged25(this, value)
            0x1A -> onChanged26(this, value)
            0x1B -> onChanged27(this, value)
            0x1C -> onChanged28(this, value)
            0x1D -> onChanged29(this, value)
            0x1E -> onChanged30(this, value)
            0x1F -> onChanged31(this, value)
            0x20 -> onChanged32(this, value)
            0x21 -> onChanged33(this, value)
            0x22 -> onChanged34(this, value)
            0x23 -> onChanged35(this, value)
            0x24 -> onChanged36(this, value)
            0x25 -> onChanged37(this, value)
            0x26 -> onChanged38(this, value)
            0x27 -> onChanged39(this, value)
            0x28 -> onChanged40(this, value)
            0x29 -> onChanged41(this, value)
            0x2A -> onChanged42(this, value)
            0x2B -> onChanged43(this, value)
            0x2C -> onChanged44(this, value)
            0x2D -> onChanged45(this, value)
            0x2E -> onChanged46(this, value)
            0x2F -> onChanged47(this, value)
            0x30 -> onChanged48(this, value)
            0x31 -> onChanged49(this, value)
            0x32 -> onChanged50(this, value)
            0x33 -> onChanged51(this, value)
            0x34 -> onChanged52(this, value)
            0x35 -> onChanged53(this, value)
            0x36 -> onChanged54(this, value)
            0x37 -> onChanged55(this, value)
            0x38 -> onChanged56(this, value)
            0x39 -> onChanged57(this, value)
            0x3A -> onChanged58(this, value)
            0x3B -> onChanged59(this, value)
            0x3C -> onChanged60(this, value)
            0x3D -> onChanged61(this, value)
            0x3E -> onChanged62(this, value)
            0x3F -> onChanged63(this, value)
            0x40 -> onChanged64(this, value)
            0x41 -> onChanged65(this, value)
            0x42 -> onChanged66(this, value)
            0x43 -> onChanged67(this, value)
            0x44 -> onChanged68(this, value)
            0x45 -> onChanged69(this, value)
            0x46 -> onChanged70(this, value)
            0x47 -> onChanged71(this, value)
            0x48 -> onChanged72(this, value)
            0x49 -> onChanged73(this, value)
            0x4A -> onChanged74(this, value)
            0x4B -> onChanged75(this, value)
            0x4C -> onChanged76(this, value)
            0x4D -> onChanged77(this, value)
            0x4E -> onChanged78(this, value)
            0x4F -> onChanged79(this, value)
            0x50 -> onChanged80(this, value)
            0x51 -> onChanged81(this, value)
            0x52 -> onChanged82(this, value)
            0x53 -> onChanged83(this, value)
            0x54 -> onChanged84(this, value)
            0x55 -> onChanged85(this, value)
            0x56 -> onChanged86(this, value)
            0x57 -> onChanged87(this, value)
            0x58 -> onChanged88(this, value)
            0x59 -> onChanged89(this, value)
            0x5A -> onChanged90(this, value)
            0x5B -> onChanged91(this, value)
            0x5C -> onChanged92(this, value)
            0x5D -> onChanged93(this, value)
            0x5E -> onChanged94(this, value)
            0x5F -> onChanged95(this, value)
            0x60 -> onChanged96(this, value)
            0x61 -> onChanged97(this, value)
            0x62 -> onChanged98(this, value)
            0x63 -> onChanged99(this, value)
            0x64 -> onChanged100(this, value)
            0x65 -> onChanged101(this, value)
            0x66 -> onChanged102(this, value)
            0x67 -> onChanged103(this, value)
            0x68 -> onChanged104(this, value)
            0x69 -> onChanged105(this, value)
            0x6A -> onChanged106(this, value)
            0x6B -> onChanged107(this, value)
            0x6C -> onChanged108(this, value)
            0x6D -> onChanged109(this, value)
            0x6E -> onChanged110(this, value)
            0x6F -> onChanged111(this, value)
            0x70 -> onChanged112(this, value)
            0x71 -> onChanged113(this, value)
            0x72 -> onChanged114(this, value)
            else -> {
                // empty
            }
        }
    }

    /**
     * Handlers are static and take the observer as an explicit `this` parameter, reading target
     * from it instead of capturing it, so one class can serve every kind.
     */
    companion object {
        @JvmStatic
        fun onChanged93(`this`: AObserverS216S0100000_30, it: Any?) {
            val rechargeDialogNew = `this`.target as RechargeDialogNew
            // The emitted value is ignored, and the balance is re-read from the view model on each
            // change. In Kotlin a safe-call assignment skips its right side, so when balanceView
            // is null currentBalance is not called at all.
            rechargeDialogNew.balanceView?.text = rechargeDialogNew.viewModel.currentBalance().toString()
        }

        @JvmStatic
        fun onChanged94(`this`: AObserverS216S0100000_30, it: Any?) {
            val rechargeDialogNew = `this`.target as RechargeDialogNew
            // The emitted value is cast unchecked to a list and replaces the provider's items; a
            // null value is passed through as null.
            rechargeDialogNew.viewModel.extraParamsProvider.setItems(it as List<Nothing>?, false)
            // An extra diamond row is added only when the provider has a selected item after the
            // new items are set; with nothing selected the presenter is not touched.
            if (rechargeDialogNew.viewModel.extraParamsProvider.selectedItem != null) {
                // The added row uses a fresh Diamond with style 4, and that same style value is
                // passed as the list item's first argument, so the two stay in step.
                val originalDiamond = Diamond().apply { style = 4 }
                rechargeDialogNew.presenter?.addItem(
                    RechargeListDataItem(originalDiamond.style, originalDiamond),
                    AwS592S0100000_30(originalDiamond, 409)
                )
                rechargeDialogNew.presenter?.notifyDataSetChanged()
            }
        }

        @JvmStatic
        fun onChanged95(`this`: AObserverS216S0100000_30, it: Any?) {
            val rechargeDialogNew = `this`.target as RechargeDialogNew
            // footerShown is reset first, so it ends true only in the KYC branch below and stays
            // false whenever the banner branch runs.
            rechargeDialogNew.footerShown = false
            val kycIncentiveViewModel = rechargeDialogNew.viewModel.kycIncentiveViewModel
            // The KYC branch needs both an incentive view model and a non-null view state; if
            // either is missing, control falls through to the banner-controlled footer.
            if (kycIncentiveViewModel != null && kycIncentiveViewModel.viewState.value != null) {
                // 0 is the value of View.VISIBLE, so in this branch the incentive action view is
                // shown while the footer container is hidden.
                rechargeDialogNew.incentiveAction?.let { action -> ViewVisibility.setVisibility(0, action.view) }
                rechargeDialogNew.footerHolder?.let { holder -> ViewHider.hide(holder.container) }
                rechargeDialogNew.footerShown = true
                // postValue hands the KYC state to the main thread asynchronously, so uiState
                // observers see it after this handler returns, not during it.
                rechargeDialogNew.viewModel.uiState.postValue(WalletKycState(true))
            } else {
                rechargeDialogNew.incentiveAction?.let { action -> ViewHider.hide(action.view) }
                rechargeDialogNew.footerHolder?.let { holder ->
                    val bannerParams = rechargeDialogNew.viewModel.bannerParams.value as RechargeBannerParams?
                    if (bannerParams?.isEnabled(BannerContext.LIVE_RECHARGE_PANEL_FOOTER).isTrue()) {
                        ViewVisibility.setVisibility(0, holder.container)
                    } else {
                        ViewHider.hide(holder.container)
                    }
                }
            }
            // The button state is refreshed last so that it sees the final footerShown value from
            // whichever branch ran.
            rechargeDialogNew.refreshButtonState()
        }

        @JvmStatic
        fun onChanged96(`this`: AObserverS216S0100000_30, it: Any?) {
            val rechargeDialogNew = `this`.target as RechargeDialogNew
            // The whole handler does nothing while the refactored recharge panel setting is on.
            if (!LiveRechargePanelRefactorSetting.INSTANCE.value) {
                // The cast throws if the value is not a RechargeTabState, including when it is
                // null.
                val state = it as RechargeTabState
                val rechargeList = state.rechargeList
                // An empty list only hides the status view. Selection is left unchanged and
                // isLoading keeps its old value, though the empty list is still handed to the
                // presenter below.
                if (rechargeList.isEmpty()) {
                    rechargeDialogNew.statusView.setGone()
                } else {
                    val viewModel = rechargeDialogNew.viewModel
                    // Items whose data is not a Diamond are dropped, so selection only considers
                    // diamond rows.
                    val diamonds = rechargeList.mapNotNull { item -> item.data as? Diamond }
                    // The previous selection is consulted only when the state asks for selection;
                    // otherwise previous is null and matching is skipped.
                    val previous = if (state.shouldSelect) viewModel.selectedDiamondLiveData.value else null
                    // keep the previous selection when the new list still offers the same amount
                    val matched = if (ServiceLocator.getService(IWalletService::class.java).isValidForRechargeV3() && previous != null) {
                        // Matching is by count alone. With a previous selection of count 100 and a
                        // new list of 60, 100 and 300, the 100 entry from the new list is chosen,
                        // so the fresh instance replaces the old selected object.
                        diamonds.firstOrNull { diamond -> diamond.count == previous.count }
                    } else {
                        null
                    }
                    if (matched != null) {
                        viewModel.selectedDiamond = matched
                        viewModel.selectedDiamondLiveData.value = matched
                        // Assigning the LiveData value takes effect immediately, so
                        // onDiamondSelected receives the matched diamond that was just set.
                        viewModel.onDiamondSelected(viewModel.selectedDiamondLiveData.value)
                    } else {
                        val recommendedCount = viewModel.packageConfig?.recommendedCount(state.packetId)?.toInt()
                        val defaultCount = viewModel.packageConfig?.defaultCount()?.toInt()
                        // Without a match, the selector works from the recommended count for this
                        // packet and the default count; each of these is null when there is no
                        // package config.
                        val preferred = DiamondSelector.selectPreferred(diamonds, recommendedCount, defaultCount, viewModel.selectionConfig)
                        viewModel.selectedDiamond = preferred
                        // selectedDiamond keeps the selector's result even when it is null, while
                        // the LiveData falls back to selectFallback. So when there is no preferred
                        // diamond, selectedDiamond can be null while the LiveData holds the
                        // fallback.
                        val selected = preferred ?: DiamondSelector.selectFallback(diamonds)
                        // If both choices are null, the LiveData keeps its old value and
                        // onDiamondSelected is not called.
                        if (selected != null) {
                            viewModel.selectedDiamondLiveData.value = selected
                            viewModel.onDiamondSelected(viewModel.selectedDiamondLiveData.value)
                        }
                    }
                    // isLoading is cleared only on this non-empty path.
                    rechargeDialogNew.viewModel.isLoading = false
                }
                if (!LiveRechargePanelRefactorSetting.INSTANCE.value) {
                    rechargeDialogNew.presenter?.showDiamonds(
                        state.rechargeList,
                        rechargeDialogNew.viewModel.rechargeMode,
                        state.packetId,
                        state.lastPackage
                    )
                    rechargeDialogNew.presenter?.notifyDataSetChanged()
                }
                // Page request tracking and refreshDiamonds run only when the state asks for
                // selection, after the presenter already holds the new list.
                if (state.shouldSelect) {
                    val requestPage = rechargeDialogNew.viewModel.requestPage
                    val isFirstLoad = rechargeDialogNew.viewModel.isFirstLoad()
                    ExchangeTracker.reportPageRequest(
                        requestPage,
                        rechargeDialogNew.viewModel.pageSource,
                        isFirstLoad
                    )
                    rechargeDialogNew.presenter?.apply {
                        refreshDiamonds()
                    }
                }
                // The failure guide and content layout are touched only when the failure guide
                // flag is exactly true. In the error flow the guide view is hidden, otherwise it
                // is shown, and the content layout is shown in both cases.
                if (rechargeDialogNew.viewModel.failureGuideVisible.value == true) {
                    val rechargeFailureGuideView = rechargeDialogNew.view?.findViewById<View>(R.id.c2n)
                    if (state.isErrorFlow) {
                        rechargeFailureGuideView?.let { ViewHider.hide(it) }
                    } else {
                        rechargeFailureGuideView?.let { ViewVisibility.setVisibility(0, it) }
                    }
                    rechargeDialogNew.contentLayout?.let { ViewVisibility.setVisibility(0, it) }
                }
                // Panel-show tracking is skipped when the promo flag is true. It reads the
                // selection made above, so moving this block before the selection step would
                // report the stale diamond.
                if (rechargeDialogNew.viewModel.uiState.value?.isShowPromo.isNotTrue()) {
                    ExchangeTracker.reportPanelShow(
                        rechargeDialogNew.rechargeArgs,
                        rechargeDialogNew.dataChannel,
                        rechargeDialogNew.viewModel.selectedDiamond,
                        rechargeDialogNew.viewModel.isPresetSelected(),
                        rechargeDialogNew.viewModel.entranceType() == -2 || rechargeDialogNew.viewModel.entranceType() == -1,
                        rechargeDialogNew.viewModel.extraParamsProvider.buildParams(
                            rechargeDialogNew.viewModel.selectedDiamondLiveData.value?.isSelected == true,
                            true,
                            false
                        ),
                        rechargeDialogNew.viewModel.buildTrackingData(false)?.toParamMap()
                    )
                }
            }
        }

        @JvmStatic
        fun onChanged97(`this`: AObserverS216S0100000_30, it: Any?) {
            val rechargeDialogNew = `this`.target as RechargeDialogNew
            // Any emission, null included, triggers the retention popup call; the value itself is
            // never read.
            rechargeDialogNew.showRetentionPopup(false)
        }

        @JvmStatic
        fun onChanged98(`this`: AObserverS216S0100000_30, it: Any?) {
            val navPresenter = `this`.target as DraftBoxNavPresenter
            // Outside select mode the handler either opens the shoot page or refreshes, then
            // returns early, so the select-all logic below runs only in select mode.
            if (!navPresenter.selectMode) {
                // Only entries from "shoot_page_edit_tab" route away; a null callback compares
                // unequal and goes to refresh.
                if (navPresenter.callback?.enterFrom == "shoot_page_edit_tab") {
                    val view = navPresenter.rootView
                    if (view != null) {
                        // A null root view or null context ends the whole handler silently,
                        // because the elvis return exits onChanged98 itself. If no host activity
                        // is found, nothing happens either.
                        val hostActivity = TuxDialogHelper.findHostActivity(view.context ?: return)
                        if (hostActivity != null) {
                            SmartRouter.buildRoute(hostActivity, "aweme://openShoot?landing_tab=editor_tab&schema_tag=draft_box").open()
                            // The delayed follow-up task bound to navPresenter is scheduled only
                            // after the route has been opened with a host activity.
                            MainHandlerUtils.postDelayed(400L, AwS557S0100000_30(navPresenter, 1686))
                        }
                    }
                } else {
                    navPresenter.refresh()
                }
                return
            }
            // In select mode the first emission selects everything. An emission while all items
            // are already selected triggers the bridge action instead, and nothing happens if no
            // bridge is set.
            if (!navPresenter.isSelectAll) {
                navPresenter.selectAll()
            } else {
                val listener = navPresenter.bridge
                if (listener != null) {
                    listener.onActionTriggered()
                }
            }
        }

        @JvmStatic
        fun onChanged99(`this`: AObserverS216S0100000_30, it: Any?) {
            val promptController = `this`.target as PromptController
            // The value must be a Boolean or null, otherwise the cast throws. True shows the
            // prompt view (0 is View.VISIBLE), false removes it (8 is View.GONE), and null leaves
            // it unchanged.
            when (it as Boolean?) {
                true -> promptController.promptView?.let { view -> ViewUtils.setVisibility(0, view) }
                false -> promptController.promptView?.let { view -> ViewUtils.setVisibility(8, view) }
                null -> Unit
            }
        }

    }
}
