package Y

import X._02e8
import app.ui.ActionClickListener3
import app.ui.ActionSheet
import app.ui.ActionSheetCard
import app.ui.ActionSheetDismissListener
import app.ui.AsyncLogger
import app.ui.CardContext5
import app.ui.CardDetailLambda
import app.ui.CardFactory4
import app.ui.CardType16
import app.ui.CheckoutStatus
import app.ui.ChunkStatus
import app.ui.DimensionUtils2
import app.ui.DpConverter2
import app.ui.ExploreChunkManager
import app.ui.Popup2
import app.ui.PopupPosition4
import app.ui.SheetConfig7
import app.ui.ShowTooltipActionWrapper
import app.ui.StellarViewBinder
import app.ui.ThemeContextFactory
import app.ui.ThemeUtils
import app.ui.ThemedContext
import app.ui.TooltipBuilder2
import app.ui.ViewClickUtils
import app.ui.ViewUtils5
import android.view.View
import android.view.ViewGroup

import com.bytedance.pipo.stellar.base.adapter.StellarCardAdapter
import com.bytedance.pipo.stellar.base.fragment.StellarFragment
import com.bytedance.pipo.stellar.base.model.CardDO
import com.bytedance.pipo.stellar.base.model.StellarTooltipDO
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel
import com.ss.android.ugc.aweme.giftcard.checkout.GiftCardCheckoutFragment
import com.ss.android.ugc.tiktok.lite.R

import java.lang.ref.WeakReference

import kotlin.jvm.internal.AFwS175S0000000_1
import kotlin.jvm.internal.AFwS204S0000000_25
import kotlin.jvm.internal.AwS37S0010000_25

class StellarFlowCollector(
    @JvmField var host: Any?,
    @JvmField val kind: Int,
) : _02e8<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            KIND_ACTION_SHEET -> showActionSheet(value)
            KIND_SHOW_TOOLTIP -> showTooltip(value)
            KIND_CHECKOUT_STATE -> updateCheckoutState()
            KIND_EXPLORE_LIST -> processExploreList(value as ExploreAwemeList)
        }
    }

    fun showActionSheet(value: Any?) {
        val fragment = host as StellarFragment<*>
        val action = value as ActionSheet
        val viewModel = fragment.viewModel

        val cards = action.cards
        val isDarkTheme = viewModel.isDarkTheme()
        val context =
            if (isDarkTheme == null) fragment.context else fragment.context?.let {
                ThemedContext(it, ThemeContextFactory.themeFor(isDarkTheme))
            }

        // Cards that produce no view do not advance the index.
        var index = 0
        val cardViews = cards.map { cardData: CardDO ->
                if (context == null) {
                    return@map null
                } else {
                    val vm = fragment.viewModel
                    val cardType = cardData.type
                    val adapter = if (cardType == null) {
                        null
                    } else {
                        vm.findCardAdapter(cardType) as StellarCardAdapter<ActionSheetCard>?
                    }
                    val card = if (adapter == null) {
                        null
                    } else {
                        StellarViewBinder.bindCard(adapter, cardData)
                    }

                    val isButtonCard = (card?.getType()) == CardType16.CARD_BUTTON.value
                    val cardView = CardFactory4.createCard(
                        context,
                        CardContext5(
                            host = fragment,
                            actionListener = ActionClickListener3(
                                cardIndex = index,
                                containerFragment = fragment,
                                cardDO = card,
                                isFinalAction = isButtonCard
                            )
                        ),
                        cardData,
                        null
                    )?.holderView()
                    if (cardView != null) {
                        ViewClickUtils.bindClick(
                            cardView,
                            CardDetailLambda(cardData, card, fragment, isButtonCard, index)
                        )
                        index++
                    }
                    return@map cardView
                }
            }.filterNotNull()

        val dismissEnabled = action.dismissible
        val outsideTouchable = action.hasOverlay
        var navBarView: View? = null

        val stellarHeader = action.header
        if (stellarHeader != null) {
            val navBarStellar = if (context != null) TuxNavBar(context) else null
            navBarView = navBarStellar
            if (navBarStellar != null) {
                val contextWrapper = CardContext5(
                    viewModel,
                    viewModel,
                    AFwS175S0000000_1.`get$arr$`(35)
                )
                StellarViewBinder.bindNavBar(navBarStellar, stellarHeader, contextWrapper)
            }
        }

        val mainContentView = ViewUtils5.inflate(
            R.layout.fcv,
            ViewUtils5.themeWrap(fragment.requireContext()),
            null
        )

        val mainContainer = mainContentView.findViewById<ViewGroup>(R.id.ugg)

        navBarView?.let { mainContainer.addView(it) }

        cardViews.forEach { mainContainer.addView(it) }

        val background = action.background
        StellarViewBinder.applyBackground(
            containerView = mainContentView,
            background = background,
            bindingContext = null
        )

        val startTime = System.currentTimeMillis()
        val sheetBuilder = SheetConfig7(false, 0)
        val tuxSheetFragment = sheetBuilder.sheet
        tuxSheetFragment.contentView = mainContentView
        val resolvedDarkMode = isDarkTheme ?: context?.let { ThemeUtils.isDarkMode(it) } ?: false
        sheetBuilder.applyTheme(ThemeContextFactory.themeFor(resolvedDarkMode))
        tuxSheetFragment.dismissOnBackPress = dismissEnabled
        tuxSheetFragment.dismissOnTouchOutside = dismissEnabled
        tuxSheetFragment.dismissListener = ActionSheetDismissListener(
            startTime,
            fragment,
            action
        )
        tuxSheetFragment.showOverlay = outsideTouchable

        val sheetDialog = sheetBuilder.sheet
        fragment.sheetStack.push(WeakReference(sheetDialog))

        viewModel.pageTracker.apply {
            reportEvent(
                eventName = "pipo_page_show",
                baseParams = trackingParams + mapOf(
                    "event_type" to "show",
                    "page_type" to "action_sheet"
                ) + stringifyValues(action.extras)
            )
        }

        sheetDialog.show(fragment.parentFragmentManager, "stellar")
    }

    fun updateCheckoutState() {
        val host = host as GiftCardCheckoutFragment<*, *>
        val success = host.getCashierView()?.stateTracker?.status === CheckoutStatus.SUCCESS
        host.vm.setState(AwS37S0010000_25(success, 21))
    }

    fun showTooltip(value: Any?) {
        val detail = value as ShowTooltipActionWrapper
        val fragment = host as StellarFragment<*>
        val tooltip: StellarTooltipDO = detail.tooltipContent
        val anchorView = detail.anchorView ?: run {
            val anchorId = tooltip.anchorId ?: return
            fragment.powerList?.findViewWithTag<View>(anchorId) ?: return
        }
        val content = tooltip.text?.content.orEmpty()
        val duration = if (tooltip.autoDismiss == 0) -1001L else tooltip.stayTime
        val dismissOnTouch = tooltip.tapBlankToDismiss == 1
        val showClose = tooltip.tapToDismiss == 1
        val position = PopupPosition4.BOTTOM
        val gapPx = DimensionUtils2.round(DpConverter2.dpToPx(8))
        var popup: Popup2? = null
        val tooltipBuilder = TooltipBuilder2(anchorView.context)
        val config = tooltipBuilder.config
        config.anchorView = anchorView
        config.position = position
        tooltipBuilder.text = content
        // A non-positive duration falls back to -1001.
        config.duration = if (duration > 0L) duration else -1001L
        config.dismissOnTouchOutside = dismissOnTouch
        config.gap = gapPx
        config.showArrow = true
        if (showClose) {
            tooltipBuilder.setTapToDismiss(true) { popup?.dismiss() }
        }
        val builtPopup = tooltipBuilder.build()
        popup = builtPopup
        builtPopup.show()
    }

    suspend fun processExploreList(exploreList: ExploreAwemeList) {
        AsyncLogger.error("explore_chunk_process_request", AFwS204S0000000_25.`get$arr$`(205))
        val statusRef = ExploreChunkManager.statusRef
        if (statusRef.get() != ChunkStatus.CHUNK_COMPLETE && statusRef.get() != ChunkStatus.COMPLETE) {
            return
        }
        val viewModel = host as ExploreFeedListViewModel
        viewModel.loadJob?.join()
        viewModel.handleChunkResult(
            exploreList = exploreList, fromChunk = true
        )
        viewModel.chunkJob?.cancel()
        viewModel.chunkJob = null
    }

    companion object {
        private const val KIND_ACTION_SHEET = 0
        private const val KIND_EXPLORE_LIST = 1
        private const val KIND_CHECKOUT_STATE = 2
        private const val KIND_SHOW_TOOLTIP = 3
    }
}
