/*
 * Applies observed values to screen objects through static change handlers, each of which casts
 * the value and the stored target to one expected type. The targets handled are a recommendation
 * card panel, a caption edit screen, a recharge package list and its button, an inbox list, a
 * status presenter, a legacy cover presenter and a page context. The handlers share no state
 * except `target`, so it has to be assigned before any handler that reads it runs. A value or
 * target of the wrong type fails at the cast with a ClassCastException.
 */
package Y

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ActionButton
import app.ui.AnimatorListener3
import app.ui.CoverStateListener
import app.ui.DensityUtils
import app.ui.DimensionUtils2
import app.ui.DpConverter2
import app.ui.EventParams25
import app.ui.ExchangeItem
import app.ui.IconDrawableBuilder
import app.ui.ImagePriority
import app.ui.ImageRequestFactory4
import app.ui.ImageScaleType
import app.ui.ImageUrlModel2
import app.ui.LayoutHooks
import app.ui.LayoutUtils
import app.ui.LegacyCoverUiPresenter
import app.ui.ListUtils17
import app.ui.LiveEventFactory
import app.ui.LoadState
import app.ui.ModelCallbacks
import app.ui.NoWhenBranchException
import app.ui.NumberFormatter5
import app.ui.PageContext3
import app.ui.PageStatus
import app.ui.PlayerFactory
import app.ui.PlayerViewCallback
import app.ui.RechargeItem
import app.ui.RecommendCardHolder
import app.ui.RecommendationState
import app.ui.ResourceUtils
import app.ui.SelectableItem5
import app.ui.ServiceLocator26
import app.ui.SettingsManager2
import app.ui.StatusModel
import app.ui.StatusPresenter
import app.ui.StatusView4
import app.ui.TextBuilder3
import app.ui.TuxFontTextView2
import app.ui.ViewModelPair
import app.ui.ViewUtils5
import app.ui.WalletRechargeUtils
import com.bytedance.android.live.iap.service.IapService
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.packages.PackageListAssem
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.recharge.RechargeBtnAssem
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.util.PanelUIUtil
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.raven.component.BaseComponentData
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2
import com.ss.android.ugc.aweme.newcreatoredit.NewCreatorCaptionEditActivity
import com.ss.android.ugc.tiktok.lite.R

open class TargetObserver : Observer<Any> {
    /**
     * Object that every handler casts to its own expected type. Because it is lateinit, reading it
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var target: Any

    companion object {

        @JvmStatic
        fun onChanged84(self: TargetObserver, t: Any?) {
            val state = t as RecommendationState
            val holder = self.target as RecommendCardHolder

            val background = state.background
            // A null background leaves the view's current background unchanged.
            if (background != null) {
                holder.findViewById<View>(R.id.egc).background = background
            }

            val showStatus = state.showErrorStatus
            val vStatus = holder.findViewById<StatusView4>(R.id.vee)
            // The status model below is rebuilt on every change even while the view is hidden, so
            // the retry button always points at this holder.
            ViewUtils5.setVisibility(if (showStatus) 0 else 8, vStatus)
            vStatus.setStatus(StatusModel().apply {
                icon = IconDrawableBuilder().apply {
                    iconRes = R.raw.icon_large_refresh
                    tintColorAttr = R.attr.e5
                    // The 72 dp size is converted to pixels and rounded once for each dimension.
                    width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(72))
                    height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(72))
                }
                style = 0
                title = vStatus.resources.getString(R.string.fda)
                message = vStatus.resources.getString(R.string.fd9)
                onButtonClick = {
                    holder.retry(vStatus)
                }
            })

            val cardList = state.cardList
            val currentPage = state.currentIndex
            val action = state.actionText

            // Only positions 0 to 2 have card views. A later index returns from the lambda, which
            // skips that element but not the loop, and a null cardList skips the loop entirely.
            cardList?.forEachIndexed { i, renderCard ->
                val cardId = when (i) {
                    0 -> R.id.hl9
                    1 -> R.id.tuc
                    2 -> R.id.x4h
                    else -> return@forEachIndexed
                }
                // If the card view is missing, the cover and sticker work is skipped, but the
                // action button and the index-2 event below still run.
                val cardView: View? = holder.findViewById(cardId)
                if (cardView != null) {
                    val vCover = cardView.findViewById<SmartImageView>(R.id.cover)
                    ViewUtils5.updateVisibility(0, vCover)
                    // The cover comes from the first aweme of the card. If any link in the chain
                    // is null, the request is still issued, with a null url list.
                    val aweme = renderCard?.awemeList?.let { ListUtils17.firstOrNull(it) }
                    val cover = aweme?.video?.cover
                    val urlModel = cover?.urlList
                    val coverRequest = ImageRequestFactory4.load(ImageUrlModel2(urlModel))
                    coverRequest.scaleType = ImageScaleType.FIT_XY
                    coverRequest.priority = ImagePriority.HIGH
                    coverRequest.targetView = vCover
                    ViewUtils5.loadImage(coverRequest)
                    // Only the card at currentIndex gets the player view event, the sticker icon,
                    // the use-count text and the cross-fade.
                    if (currentPage != null && i == currentPage) {
                        holder.viewModel?.sendEvent(PlayerViewCallback(cardView.findViewById(R.id.player_view)))
                        val stickerPictureModel = renderCard?.effect?.iconUrl?.urlList
                        val vStickerIcon = holder.findViewById<SmartImageView>(R.id.gi5)
                        val iconRequest = ImageRequestFactory4.load(ImageUrlModel2(stickerPictureModel))
                        iconRequest.retryCount = 200
                        iconRequest.targetView = vStickerIcon
                        ViewUtils5.loadImage(iconRequest)
                        val useCount = renderCard?.useCount
                        // A null or zero count falls back to the plain string. A count of 1200,
                        // for example, picks the plural form for 1200 and formats the number with
                        // NumberFormatter5.
                        val stickerText: CharSequence = if (useCount != null && useCount != 0) {
                            val count: Int = useCount
                            val textBuilder = TextBuilder3()
                            textBuilder.builder.append(
                                holder.resources.getQuantityString(R.plurals.db, count, NumberFormatter5.format(count))
                            )
                            textBuilder.builder ?: holder.resources.getString(R.string.lgp)
                        } else {
                            holder.resources.getString(R.string.lgp)
                        }
                        // Classic style is checked before overlay-right, so when both are true the
                        // classic font wins.
                        val fontName = if (holder.getIsClassicStyle()) {
                            51
                        } else if (holder.getIsOverlayRight()) {
                            101
                        } else {
                            41
                        }
                        val vStickerUseText = holder.findViewById<TuxFontTextView2>(R.id.gig)
                        vStickerUseText.setTuxFont(fontName)
                        // Stop the marquee so the text can be ellipsized during the cross-fade
                        HandlerHook.viewRemoveCallbacks(vStickerUseText, vStickerUseText.marqueeRunnable)
                        val marquee = vStickerUseText.marquee
                        if (marquee != null && !marquee.stopped) {
                            marquee.stopped = true
                        }
                        vStickerUseText.setHorizontallyScrolling(false)
                        vStickerUseText.setHorizontalFadingEdgeEnabled(false)
                        vStickerUseText.setEllipsize(TextUtils.TruncateAt.END)
                        val vStickerMask = holder.findViewById<View>(R.id.ghl)
                        val vStickerText = holder.findViewById<TuxTextView>(R.id.gha)
                        vStickerText.setTuxFont(fontName)
                        // The sticker text, use-count text and mask fade together, first out and
                        // then back in.
                        val fadeOut = arrayListOf<Animator>().apply {
                            add(ObjectAnimator.ofFloat(vStickerText, "alpha", 1f, 0f))
                            add(ObjectAnimator.ofFloat(vStickerUseText, "alpha", 1f, 0f))
                            add(ObjectAnimator.ofFloat(vStickerMask, "alpha", 1f, 0f))
                        }
                        val fadeIn = arrayListOf<Animator>().apply {
                            add(ObjectAnimator.ofFloat(vStickerText, "alpha", 0f, 1f))
                            add(ObjectAnimator.ofFloat(vStickerUseText, "alpha", 0f, 1f))
                            add(ObjectAnimator.ofFloat(vStickerMask, "alpha", 0f, 1f))
                        }
                        // This set is not started here. It is handed to AnimatorListener3 along
                        // with the new text and the card, and when it ends the marquee runnable
                        // removed above is posted again.
                        val fadeInSet = AnimatorSet().apply {
                            interpolator = LinearInterpolator()
                            duration = 100
                            playTogether(fadeIn)
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    HandlerHook.viewPost(vStickerUseText, vStickerUseText.marqueeRunnable)
                                }
                            })
                        }
                        // The fade-out lasts 100 ms with linear timing, the same as the fade-in.
                        AnimatorSet().apply {
                            interpolator = LinearInterpolator()
                            duration = 100
                            playTogether(fadeOut)
                            addListener(AnimatorListener3(vStickerUseText, renderCard, vStickerText, stickerText, fadeInSet))
                            start()
                        }
                    }
                }
                // This check sits outside the card-view null check, so the action button of the
                // current card is configured even when that card's view is absent.
                if (currentPage != null && i == currentPage) {
                    holder.findViewById<ActionButton>(R.id.xvy).apply {
                        setTuxFont(if (holder.getIsClassicStyle()) 42 else if (holder.getIsOverlayRight()) 32 else 102)
                        setText(action)
                        // A variant change can alter the button's size, so a relayout is
                        // requested.
                        setOnVariantChangedListener { _, _ -> requestLayout() }
                        // The click is debounced and reports the card's index, the card and this
                        // button to onCardChosen.
                        ViewUtils5.setOnDebounceClickListener(this, View.OnClickListener {
                            holder.onCardChosen(i, renderCard, this)
                        })
                    }
                }
                // The ModelCallbacks event fires only when the list reaches a third entry, once
                // per state change.
                if (i == 2) {
                    holder.viewModel?.sendEvent(ModelCallbacks.INSTANCE)
                }
            }

            val vTitle = holder.findViewById<TuxTextView>(R.id.d4b)
            vTitle.setTuxFont(if (holder.getIsClassicStyle()) 102 else if (holder.getIsOverlayRight()) 22 else 32)
            vTitle.text = state.title

            val vBottom = holder.findViewById<View>(R.id.w69)
            // Only classic style sets the 62 dp bottom margin; other styles leave the existing
            // margin as it is.
            if (holder.getIsClassicStyle()) {
                LayoutUtils.updateMargins(vBottom, 0, 0, 0, DimensionUtils2.roundToInt(DpConverter2.dpToPx(62)), false, 16)
            }

            val selectedIndex = state.currentIndex
            // A null index leaves the indicator untouched. An index outside 0 to 2 returns from
            // the handler, and because this is the last step nothing else is skipped.
            if (selectedIndex != null) {
                val indicatorId = when (selectedIndex) {
                    0 -> R.id.vcn
                    1 -> R.id.vcs
                    2 -> R.id.vcq
                    else -> return
                }
                holder.indicator?.selectItem(indicatorId)
            }
        }

        @JvmStatic
        fun onChanged85(self: TargetObserver, t: Any?) {
            val b1 = t as Boolean
            val activity = self.target as NewCreatorCaptionEditActivity
            val lp = activity.viewPager?.layoutParams
            val params: ViewGroup.MarginLayoutParams?
            if (lp is ViewGroup.MarginLayoutParams) {
                params = lp
                params.topMargin = DensityUtils.dpToPx(if (b1) 0.0 else 40.0)
                val marginView = activity.viewPager
                if (marginView != null) {
                    // The layout hook is called before each layout-params assignment on the pager.
                    LayoutHooks.beforeSetLayoutParams(marginView)
                    marginView.layoutParams = params
                }
            } else {
                params = null
            }
            val pagerView = activity.viewPager
            if (pagerView != null) {
                LayoutHooks.beforeSetLayoutParams(pagerView)
                pagerView.layoutParams = params
            }
            val enabled = !b1
            activity.viewPager?.setSwipeEnabled(enabled)
            activity.tabLayout?.setTabClickEnabled(enabled)
            // The popup is dismissed and cleared only when entering the true mode, so a later
            // false value does not bring it back.
            if (b1) {
                val tipHelper = activity.tipHelper
                if (tipHelper != null) {
                    tipHelper.popup?.dismiss()
                    tipHelper.popup = null
                }
            }
        }

        @JvmStatic
        fun onChanged86(self: TargetObserver, t: Any?) {
            val b1 = t as Boolean
            val activity = self.target as NewCreatorCaptionEditActivity
            val enabled = !b1
            activity.viewPager?.setSwipeEnabled(enabled)
            activity.tabLayout?.setTabClickEnabled(enabled)
        }

        @JvmStatic
        fun onChanged87(self: TargetObserver, t: Any?) {
            // A null selection does nothing. Item types other than RechargeItem and ExchangeItem
            // are ignored.
            val fv1 = t as SelectableItem5?
            fv1?.let { fv ->
                val w = self.target as PackageListAssem
                when (fv) {
                    is RechargeItem -> {
                        w.applyTitleFromBanner()
                        // The hint text is used only when no subtitle could be taken from the
                        // banner.
                        if (!w.applySubTitleFromBanner(true)) {
                            w.updateHintText(true)
                        }
                        val inputParams = w.panelHostAbility.inputParams
                        val logExtra = w.touchPointAbility2?.logExtra

                        // The preview event records the diamond count, click or call origin,
                        // channel and billing store front, plus the panel's common params. A
                        // missing IapService yields an empty store front.
                        LiveEventFactory.createEvent("livesdk_recharge_preview").apply {
                            putValue(fv.diamondCount, "recharge_package")
                            putValue(if (fv.fromClick) "click" else "call", "preview_type")
                            putValue("no_switch_option", "switch_panel_type")
                            putValue(if (fv.payChannel.isTiktokChannel()) "tiktok" else "google_play", "panel_channel")
                            putValue(ServiceLocator26.getService(IapService::class.java)?.billingCountryCode ?: "", "app_store_front")
                            EventParams25.appendCommonParams(this, inputParams, logExtra)
                            report()
                        }
                    }
                    is ExchangeItem -> {
                        val preview = PanelUIUtil.buildExchangeTip(w.context)
                        // When exchange is allowed and a tip could be built, the preview replaces
                        // the subtitle logic entirely.
                        if (!WalletRechargeUtils.isExchangeDisabled(w.panelHostAbility.inputParams) && preview != null) {
                            w.showExchangePreview(preview)
                            return
                        }
                        // Otherwise the banner subtitle is tried with false, and the hint text is
                        // shown as the fallback.
                        if (!w.applySubTitleFromBanner(false)) {
                            w.updateHintText(false)
                            return
                        }
                    }
                    else -> {}
                }
            }
        }

        @JvmStatic
        fun onChanged88(self: TargetObserver, t: Any?) {
            val index = t as Int
            val fragment = self.target as InboxFragmentV2
            val smoothScrollChange = SettingsManager2.getPrimaryProvider()
                .getBoolean(31744, "inbox_smooth_scroll_change", true, true)
            if (smoothScrollChange) {
                val recyclerView = fragment.getRecyclerView()
                val manager = recyclerView?.layoutManager as LinearLayoutManager
                val first = manager.findFirstVisibleItemPosition()
                val last = manager.findLastVisibleItemPosition()
                val visibleSpan = last - first
                // A target that is already on screen is reached with a plain smooth scroll.
                if (index >= first && index <= last) {
                    val scroller = fragment.smoothScroller
                    scroller.targetPosition = index
                    manager.startSmoothScroll(scroller)
                } else {
                    // Jump close to the target first, then smooth scroll the rest of the way
                    if (index < first && index + visibleSpan < first) {
                        // With a far target, the list first jumps to within one screen of it. For
                        // example, with first 20 and last 25 the span is 5, so index 3 jumps to 8,
                        // and index 17 does not jump because 22 is not below 20.
                        manager.scrollToPositionWithOffset(index + visibleSpan, 0)
                    } else if (index > last) {
                        // For example, with last 25 and a span of 5, index 50 jumps to 45, while
                        // index 27 gives 22, which is not past 25, so there is no jump.
                        val jumpPosition = index - visibleSpan
                        if (jumpPosition > last) {
                            manager.scrollToPositionWithOffset(jumpPosition, 0)
                        }
                    }
                    val listView = fragment.getRecyclerView()
                    if (listView != null) {
                        // The smooth scroll is posted so it starts after the jump has been laid
                        // out, not from the old positions.
                        HandlerHook.viewPost(listView, Runnable {
                            val scroller = fragment.smoothScroller
                            scroller.targetPosition = index
                            manager.startSmoothScroll(scroller)
                        })
                        return
                    }
                }
                return
            }
            // When the setting is off, the fragment's own layout manager smooth-scrolls directly,
            // with no jump.
            val scroller = fragment.smoothScroller
            scroller.targetPosition = index
            val layoutManager = fragment.layoutManager
            layoutManager.startSmoothScroll(scroller)
        }

        @JvmStatic
        fun onChanged89(self: TargetObserver, t: Any?) {
            val res = t as Int?
            val assem = self.target as RechargeBtnAssem
            if (res != null && res == 0) {
                assem.rechargeButton?.isEnabled = true
            } else {
                assem.rechargeButton?.isEnabled = false
                assem.rechargeButton?.setText(ResourceUtils.getString(R.string.n3t))
            }
        }

        @JvmStatic
        fun onChanged9(self: TargetObserver, t: Any?) {
            val state = t as LoadState?
            if (state != null) {
                when (state) {
                    LoadState.LOADING -> {
                        (self.target as StatusPresenter).getStatusViewModel().setStatus(PageStatus.LOADING_BLACKOUT)
                        return
                    }
                    LoadState.LOAD_ERROR -> {
                        (self.target as StatusPresenter).getStatusViewModel().setStatus(PageStatus.NET_ERROR)
                        return
                    }
                    LoadState.SUCCEED -> return
                    else -> {}
                }
            }
            throw NoWhenBranchException()
        }

        @JvmStatic
        fun onChanged90(self: TargetObserver, t: Any?) {
            val holder = self.target as LegacyCoverUiPresenter
            val data = t as ViewModelPair
            data.first?.addUIListener(holder.playStateListener.value as CoverStateListener)
            val current = data.second
            if (current != null) {
                if (holder.isSameSource(current)) {
                    // The cover state is logged only when the cover is disabled. The reset and
                    // hide that follow run either way.
                    if (!holder.isCoverEnabled()) {
                        PlayerFactory.getInstance().getCoverLogger().reportCoverState(
                            "LegacyCoverUiPresenter",
                            holder.getCoverView(),
                            false,
                            holder.mediaCover?.getCoverKey(),
                            holder.mediaCover?.sourceId
                        )
                    }
                    holder.resetCover()
                    ViewUtils5.setVisibility(8, holder.getCoverView())
                }
                // The listener is removed from the second element even when it is a different
                // source, so it stays attached only to the first element.
                current.removeUIListener(holder.playStateListener.value as CoverStateListener)
            }
        }

        @JvmStatic
        fun onChanged91(self: TargetObserver, t: Any?) {
            val data = t as BaseComponentData?
            (self.target as PageContext3).setCacheComponentData(data)
        }

        @JvmStatic
        fun onChanged92(self: TargetObserver, t: Any?) {
            self.target as PageContext3
        }
    }
}
