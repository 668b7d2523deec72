/*
 * Routes one view-tree global-layout callback to one of six handlers, chosen by the fixed branch
 * number; owner and target supply the objects each handler casts and works on. Branch 0 either
 * sizes an authorization fragment's root view or toggles a divider, then detaches itself. Branches
 * 1 and 2 forward the layout event to expose helpers, and branch 3 starts or stops a shake
 * observer. Branches 4 and 5 report a history-render event once the history view has a nonzero
 * size. Each handler casts owner and target to its expected types, so a mismatched pair throws
 * ClassCastException on the first layout pass.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import com.ss.android.ugc.aweme.authorize.I18nAuthorizeFragment
import com.ss.android.ugc.aweme.ecommerce.search.suggest.ui.ECSearchSuggestAssem
import com.ss.android.ugc.aweme.ecommerce.search.suggest.ui.EcSearchSuggestAssemNew
import com.ss.android.ugc.aweme.search.lynx.core.communicate.LynxExposeHelper
import com.ss.android.ugc.aweme.tako.lynx.pref.TakoLynxExposeHelper
import com.ss.android.ugc.gamora.editor.timeportal.shake.ShakeObserver
import com.ss.android.ugc.tiktok.lite.R

// GlobalLayoutListener 大类合并
// 根据 listener 类型分发逻辑
class GlobalLayoutDispatcher10(
    var owner: Any,
    var target: Any,
    val branch: Int
) : android.view.ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * There is no else branch, so a branch outside 0..5 makes every callback do nothing while the
     * listener stays registered.
     */
    override fun onGlobalLayout() {
        when (branch) {
            0 -> onGlobalLayout0(this)
        1 -> onGlobalLayout1(this)
        2 -> onGlobalLayout2(this)
        3 -> onGlobalLayout3(this)
        4 -> onGlobalLayout4(this)
        5 -> onGlobalLayout5(this)
        }
    }

    fun onGlobalLayout0(this0: GlobalLayoutDispatcher10) {
        // Mini-game streams get a root height computed from measured children, while all other
        // streams only decide whether the divider is visible.
        if (StreamTypeChecker.isMgStream((this0.owner as I18nAuthorizeFragment).authInfo.streamType)) {
        val titleTextView = (this0.owner as I18nAuthorizeFragment).scopeTitleView
        val titleTextViewHeight = titleTextView.measuredHeight
        val scopeItemContainerViewHeight =
            (this0.owner as I18nAuthorizeFragment).scopeContainer.measuredHeight
        val continueButtonViewHeight =
            (this0.owner as I18nAuthorizeFragment).continueButton.measuredHeight
        // The agreement view counts toward the height only when the page text list holds the
        // basic-footer key. A null page detail or text list falls to the else branch.
        val agreementLlTextHeight =
            if ((this0.owner as I18nAuthorizeFragment).authPage!!.pageDetail?.textList?.firstOrNull {
                    it.textKey == "key_authorize_minigame_user_info_basic_footer"
                } != null) {
                (this0.owner as I18nAuthorizeFragment).agreementView.measuredHeight
            } else {
                DimensionUtils.scaleToScreen(DpConverter.dpToPx(0))
            }
        // Null scope lists count as zero options, so a page with neither list takes the smaller
        // margin.
        val optionNum =
            (this0.owner as I18nAuthorizeFragment).authPage!!.pageDetail?.scopeListStruct?.requestScopeList?.size
                ?: 0
        val toggleOffOptionNum =
            (this0.owner as I18nAuthorizeFragment).authPage!!.pageDetail?.scopeListStruct?.requestScopeListToggleOff?.size
                ?: 0
        // 选项总数大于 1 时使用更大的上下 margin
        var optionsTopBottomMarginDp = if (optionNum + toggleOffOptionNum > 1) {
            // For example, 1 requested scope plus 1 toggled-off scope gives 2 > 1, so 60dp is
            // used; a single scope or none gives 35dp, before conversion and scaling.
            60
        } else {
            35
        }
        val extraMarginPx =
            DimensionUtils.scaleToScreen(DpConverter.dpToPx(optionsTopBottomMarginDp))
        // 底部间距
        var bottomPaddingDp = 32
        val bottomPaddingPx = DimensionUtils.scaleToScreen(DpConverter.dpToPx(bottomPaddingDp))
        val rootView = (this0.owner as I18nAuthorizeFragment).rootView

        // The heights come from measuredHeight, so they reflect the measure pass that preceded
        // this callback, and the two scaled spacings are added on top.
        val totalHeight =
            titleTextViewHeight + scopeItemContainerViewHeight + agreementLlTextHeight + continueButtonViewHeight + extraMarginPx + bottomPaddingPx
        rootView?.apply {
            // Layout params are written only when the height differs, so a pass that already has
            // the right height does not set the same value again.
            if (layoutParams.height != totalHeight) {
                layoutParams.height = totalHeight
                ViewProxy.setLayoutParams(this, layoutParams)
            }
        }
    } else {
        // This path uses laid-out height, not measured height. The divider shows only when the
        // second view is strictly taller, so equal heights hide it.
        val riskControlHeight = (this0.target as View).findViewById<View>(R.id.po_).height
        val personalInformationHeight =
            (this0.target as View).findViewById<View>(R.id.b3m).height
        if (personalInformationHeight > riskControlHeight) {
            (this0.owner as I18nAuthorizeFragment).friendScopeDivider?.let { ViewProxy.setVisibility(View.VISIBLE, it) }
        } else {
            (this0.owner as I18nAuthorizeFragment).friendScopeDivider?.let { ViewProxy.setVisibility(View.GONE, it) }
        }
    }
     // This runs on both paths, so branch 0 reacts to a single layout pass. The target must be the
     // View whose observer this listener was added to.
     ViewProxy.removeOnGlobalLayoutListener((this0.target as View).viewTreeObserver, this0)
}

    fun onGlobalLayout1(this0: GlobalLayoutDispatcher10) {
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("on layout schema: ").append((this0.owner as android.view.View).hashCode())
        )
            (this0.target as LynxExposeHelper.ExposeView).expose(ExposeTask.LAYOUT)
    }

    fun onGlobalLayout2(this0: GlobalLayoutDispatcher10) {
        (this0.target as TakoLynxExposeHelper.ExposeView).expose(TakoExposeTrigger.LAYOUT)
    }

    fun onGlobalLayout3(this0: GlobalLayoutDispatcher10) {
        // This branch never removes itself, so readiness is checked again on every layout pass and
        // the observer is started or stopped each time.
        if (ViewCheckHelper.isViewReady(this0.owner as android.view.View)) {
            (this0.target as ShakeObserver).start()
        } else {
            (this0.target as ShakeObserver).stop()
        }
    }

    fun onGlobalLayout4(this0: GlobalLayoutDispatcher10) {
        val recyclerView0 = (this0.owner as EcSearchSuggestAssemNew).historyRecycler
        val width0 = recyclerView0?.width ?: 0
        val height0 = recyclerView0?.height ?: 0
        // A null recycler or a zero size skips reporting but still reaches the observer handling
        // below.
        if (width0 > 0 && height0 > 0) {
            val ecSearchSuggestAssemNew = this0.owner as EcSearchSuggestAssemNew
            // This is an unchecked cast, and only the list size is read, as the render count.
            val recyclerviewHistoryList = this0.target as List<Any>
            val historyCount = recyclerviewHistoryList.size
            val mtlEventLogger = ecSearchSuggestAssemNew.guessLogger
            if (mtlEventLogger != null) {
                val historyVisible = !ecSearchSuggestAssemNew.historyHidden
                val suggestVisible = ecSearchSuggestAssemNew.isSuggestVisible()
                val renderCount = historyCount
                val renderTime = System.currentTimeMillis()
                // Time is measured from the request time, or from the assem's creation time when
                // there is none. For example, a render at 5000 ms after a request at 4200 ms
                // reports 800.
                val t = GuessRequestStateHelper.getRequestTime() ?: ecSearchSuggestAssemNew.createTime
                val reuseTime = renderTime - t
                mtlEventLogger.reportEvent(
                    "history",
                    "native_history_render",
                    true,
                    historyVisible,
                    suggestVisible,
                    renderCount,
                    reuseTime,
                    false,
                    false,
                    null
                )
            }
        }
        // The recycler is read again here, and when it is null the observer is left untouched.
        val historyViewTreeObserver = (this0.owner as EcSearchSuggestAssemNew).historyRecycler?.viewTreeObserver
        if (historyViewTreeObserver != null) {
            // The listener is removed and then passed, with the OnGlobalLayoutListener interface
            // class, to the registry under the same observer.
            historyViewTreeObserver.removeOnGlobalLayoutListener(this0)
            ViewTreeObserverRegistry.registerObserver(historyViewTreeObserver, this0, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
    }

    fun onGlobalLayout5(this0: GlobalLayoutDispatcher10) {
        val historyView0 = (this0.owner as ECSearchSuggestAssem).getHistoryView()
        val width0 = historyView0?.width ?: 0
        val height0 = historyView0?.height ?: 0
        // Same flow as branch 4, but the history view comes from a getter, the hidden flag from
        // the search state, and the logger from eventReporter.
        if (width0 > 0 && height0 > 0) {
            val ecSearchSuggestAssem = this0.owner as ECSearchSuggestAssem
            val recyclerviewHistoryList = this0.target as List<Any>
            val historyCount = recyclerviewHistoryList.size
            val mtlEventLogger = ecSearchSuggestAssem.eventReporter
            if (mtlEventLogger != null) {
                val historyVisible = !ecSearchSuggestAssem.getSearchState().historyHidden
                val suggestVisible = ecSearchSuggestAssem.isSuggestVisible()
                val renderCount = historyCount
                val renderTime = System.currentTimeMillis()
                val t = GuessRequestStateHelper.getRequestTime() ?: ecSearchSuggestAssem.createTime
                val reuseTime = renderTime - t
                mtlEventLogger.reportEvent(
                    "history",
                    "native_history_render",
                    true,
                    historyVisible,
                    suggestVisible,
                    renderCount,
                    reuseTime,
                    false,
                    false,
                    null
                )
            }
        }
        val historyViewTreeObserver = (this0.owner as ECSearchSuggestAssem).getHistoryView()?.viewTreeObserver
        if (historyViewTreeObserver != null) {
            // When getHistoryView returns null, neither the removal nor the registry call happens.
            historyViewTreeObserver.removeOnGlobalLayoutListener(this0)
            ViewTreeObserverRegistry.registerObserver(historyViewTreeObserver, this0, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
    }
}
