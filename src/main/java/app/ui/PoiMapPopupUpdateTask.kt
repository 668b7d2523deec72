/*
 * Lays out one tab's discovery cards as floating popups over the map container and reports a
 * marker exposure for each card. When run, the task builds a view for each card with an image, a
 * title and a score line. It wires each card's click back to the popup and places the card in a
 * slot positioned around the container's centre. Each slot's random offset is stored in the
 * popup's cachedItems by tab code and index, so running again for the same tab reproduces the same
 * layout. Nothing is drawn unless the container exists and is attached to a parent.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi
import com.ss.android.ugc.aweme.poi.detail.discovery.mapmode.IPoiDetailDiscoveryAbility
import com.ss.android.ugc.aweme.poi.detail.discovery.mapmode.PoiDetailDiscoveryMapPopupAssem
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiDiscoveryCard
import com.ss.android.ugc.tiktok.lite.R
import kotlin.random.Random

class PoiMapPopupUpdateTask(
    @JvmField val popup: PoiDetailDiscoveryMapPopupAssem,
    @JvmField val tabCode: String,
    @JvmField val cards: List<PoiDiscoveryCard>,
    @JvmField val response: PoiDiscoveryApi.PoiDiscoveryCardListResponse,
) : Runnable {

    override fun run() {
        // Traced section; errors the guard accepts are swallowed.
        TraceSection.begin("PoiDetailDiscoveryMapPopupAssem@a7a9.updateData\$2")
        try {
            update()
        } catch (e: Throwable) {
            if (!CrashGuard.shouldCatch(e)) {
                throw e
            }
        }
        TraceSection.end("PoiDetailDiscoveryMapPopupAssem@a7a9.updateData\$2")
    }

    fun update() {
        with(popup) {
            // Bails out unless the container exists and is attached to a parent, so cards are
            // never added to a detached view.
            val parent = container ?: return
            if (parent.parent == null) return

            container?.resetView()
            val ctx = context ?: return
            // Container width and height set both the random offset range and the centre-based
            // margins below. A zero size does not return early; it only shrinks those ranges to
            // zero or below.
            val pw = container?.width ?: return
            val ph = container?.height ?: return

            val dataDelegate = findHostFragment()?.let { PoiDetailResolver.asCustomFragment(it) }
            val detailTrapGlue = dataDelegate?.createContext()
            // Entry info for the exposure report. When no host fragment or context is found this
            // is null, and every enter field reported below becomes null.
            val state = detailTrapGlue?.value as PoiDetailContext?

            for (index in 0 until cards.size) {
                // A missing card skips its slot without shifting later cards, because index keeps
                // counting and decides the slot.
                val card = ListProtector.get(cards, index) ?: continue
                val cardView = SimpleTextCardView(ctx, null)

                // Image with a map-pin icon on a rounded background as placeholder.
                val imageRequest = ImageLoader.load(card.poiTitleImg ?: "")
                // The request is sized to a 32dp square, matching the placeholder background built
                // below.
                val imageWidth = roundPx(dpToPx(32))
                val imageHeight = roundPx(dpToPx(32))
                imageRequest.width = imageWidth
                imageRequest.height = imageHeight

                val iconBuilder = IconDrawableBuilder()
                iconBuilder.resId = R.raw.icon_map_pin_fill
                iconBuilder.colorAttr = R.attr.zy
                iconBuilder.width = roundPx(dpToPx(16))
                iconBuilder.height = roundPx(dpToPx(16))
                val iconDrawable = iconBuilder.build(cardView.context)

                val backgroundBuilder = RoundRectDrawableBuilder()
                backgroundBuilder.width = roundPx(dpToPx(32))
                backgroundBuilder.height = roundPx(dpToPx(32))
                backgroundBuilder.colorAttr = R.attr.a0w
                backgroundBuilder.cornerRadius = dpToPx(200)
                // The placeholder is the 16dp pin icon layered with a 32dp background whose 200dp
                // corner radius is far larger than half its side.
                imageRequest.placeholder = iconDrawable.layered(backgroundBuilder.build(cardView.context))
                imageRequest.target = cardView.imageView
                imageRequest.display()

                SimpleTextCardView.bindText(cardView.titleView, card.poiName)
                // Yields the compactly formatted review count, or null when the card is marked
                // unrated or has no count. A reviewCount that fails to parse is caught as a failed
                // result instead of aborting the loop.
                val score = runCatching {
                    val ratingCount = card.reviewCount
                    if (card.noRating != true && ratingCount != null) {
                        val count = CastIntegerProtector.parseInt(ratingCount)
                        val formatOptions = CountFormatOptions()
                        formatOptions.style = CountFormatStyle.COMPACT
                        formatCount(count, formatOptions)
                    } else {
                        null
                    }
                }

                // A failure and a null result both fall back to poiDisplay with no star. Only a
                // formatted count shows reviewScore followed by the count in parentheses, with a
                // 12dp star at the start.
                if (score.isSuccess && score.getOrNull() != null) {
                    val countString = score.getOrNull()?.toString()
                    SimpleTextCardView.bindText(cardView.scoreView, "${card.reviewScore}(${countString})")
                    val starBuilder = IconDrawableBuilder()
                    starBuilder.resId = R.raw.icon_star_fill
                    starBuilder.width = roundPx(dpToPx(12))
                    starBuilder.height = roundPx(dpToPx(12))
                    starBuilder.colorAttr = R.attr.n_
                    val starIcon = starBuilder.build(cardView.context)
                    starIcon.setBounds(0, 0, starIcon.iconWidth, starIcon.iconHeight)
                    cardView.scoreView.setCompoundDrawablesWithIntrinsicBounds(
                        starIcon,
                        null,
                        null,
                        null
                    )
                } else {
                    SimpleTextCardView.bindText(cardView.scoreView, card.poiDisplay)
                }

                // The click hands the card and the whole list response to the popup. The listener
                // is wrapped by ClickListenerWrapper only when ClickWrapConfig is enabled, and is
                // always wrapped by TrackingClickListener.
                var clickListener = View.OnClickListener {
                    popup.onDiscoveryCardClick(card, this@PoiMapPopupUpdateTask.response)
                }
                if (ClickWrapConfig.enabled) {
                    clickListener = ClickListenerWrapper(clickListener)
                }
                val trackingListener = TrackingClickListener(clickListener)
                // In offline mode the view also gets listeners injected, and this happens before
                // the tracking listener is set.
                if (OfflineMode.instance.isOffline()) {
                    ViewListenerInjector.instance.injectViewListener(cardView)
                }
                cardView.setOnClickListener(trackingListener)

                // Reuse the random offset cached for this tab and slot, or pick a new one.
                val offset = cachedItems.find {
                    // The first cached entry for this tab and slot wins. On a miss, a new offset
                    // is computed and appended, so later runs for the same tab reuse it.
                    it.tabCode == this@PoiMapPopupUpdateTask.tabCode && it.index == index
                }?.offset
                    ?: run {
                        // Uses the view's laid-out size if it already has one. A freshly created
                        // view usually has none, so it is measured with width capped at 145dp and
                        // height bounded only by a very large value.
                        val offsetData = if (cardView.width > 0 && cardView.height > 0) {
                            cardView.width to cardView.height
                        } else {
                            cardView.measure(
                                View.MeasureSpec.makeMeasureSpec(roundPx(dpToPx(145)), View.MeasureSpec.AT_MOST),
                                View.MeasureSpec.makeMeasureSpec(
                                    1 shl 29,
                                    View.MeasureSpec.AT_MOST
                                )
                            )
                            cardView.measuredWidth to cardView.measuredHeight
                        }
                        // The shift range is half the container minus this slot's marker offset
                        // minus the card size. Example: pw 1000, marker x 100 and card width 300
                        // give leftMin 100, so offsetX is drawn from 0..100; with width 450,
                        // leftMin is -50 and offsetX comes from -50..0.
                        val leftMin = pw / 2 - markerOffsets[index].first - offsetData.first
                        val topMin = ph / 2 - markerOffsets[index].second - offsetData.second

                        // nextInt excludes its upper bound, hence the +1 and the 1, which make
                        // both ends of the range reachable.
                        val offsetX =
                            if (leftMin >= 0) Random.nextInt(
                                0,
                                leftMin + 1
                            ) else Random.nextInt(leftMin, 1)
                        val offsetY =
                            if (topMin >= 0) Random.nextInt(
                                0,
                                topMin + 1
                            ) else Random.nextInt(topMin, 1)
                        cachedItems.add(
                            MarginCacheData(
                                this@PoiMapPopupUpdateTask.tabCode,
                                index,
                                offsetX to offsetY
                            )
                        )
                        offsetX to offsetY
                    }
                val (offsetLeft, offsetTop) = offset
                // Slots are mirrored in RTL layouts.
                val modifyIndex = if (ctx.isRtl()) {
                    // Indexes 0..3 map to 3..0 under RTL. The mirrored index only chooses the base
                    // margins, while offsets and markerOffsets still use the original index.
                    3 - index
                } else {
                    index
                }

                // Mirrored slots 0 and 1 start from the horizontal centre and the others from
                // DEFAULT_LEFT_MARGIN, with the random offset added on top.
                val leftMargin = offsetLeft + if (modifyIndex != 0 && modifyIndex != 1) {
                    PoiDetailDiscoveryMapPopupAssem.DEFAULT_LEFT_MARGIN
                } else {
                    pw / 2
                }
                // Vertically, slots 1 and 2 start from the centre, slot 3 from this index's marker
                // y offset, and any other slot from DEFAULT_TOP_MARGIN. Example: with ph 800, slot
                // 2 and offsetTop -20, topMargin is 380.
                val topMargin = offsetTop + if (modifyIndex != 1 && modifyIndex != 2) {
                    if (modifyIndex != 3) {
                        PoiDetailDiscoveryMapPopupAssem.DEFAULT_TOP_MARGIN
                    } else {
                        markerOffsets[index].second
                    }
                } else {
                    ph / 2
                }

                container?.let { group ->
                    val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    // Under RTL the computed left margin is applied as the right margin, so the
                    // layout mirrors across the container.
                    if (ctx.isRtl()) {
                        params.setMargins(0, topMargin, leftMargin, 0)
                    } else {
                        params.setMargins(leftMargin, topMargin, 0, 0)
                    }
                    group.addView(cardView, params)
                }

                // The reported sub tab is a fixed marker when sub tabs are disabled. Otherwise it
                // is the discovery ability's subTab, or null if no host fragment or ability is
                // found.
                val subTab = if (!PoiSubTabSettings.isSubTabEnabled()) {
                    "no_subtab"
                } else {
                    findHostFragment()?.let {
                        AbilityFinder.find(
                            FragmentAbilityHost.ofFragment(it, null),
                            IPoiDetailDiscoveryAbility::class.java,
                            null
                        )
                    }?.subTab()
                }

                // Sends one map-marker exposure for each card, after that card has been added to
                // the container.
                PoiFavEventReporter.showMapModeMarker(
                    pageType = "poi_detail",
                    poiId = card.poiId,
                    fromPoiId = state?.enterInfo?.fromPoiId,
                    detailPoiId = state?.enterInfo?.poiId,
                    fromGroupId = state?.enterInfo?.fromGroupId,
                    enterFrom = state?.enterInfo?.enterFrom,
                    enterMethod = state?.enterInfo?.enterMethod,
                    initialEnterFrom = state?.enterInfo?.initialEnterFrom,
                    initialEnterMethod = state?.enterInfo?.initialEnterMethod,
                    subTab = subTab,
                    poiCollectInfo = findHostFragment().findDetailResponse()?.collectInfo,
                    realtimeCollectInfo = card.collectInfo,
                    reportTrackData = findHostFragment()?.let { FragmentAbilityHost.ofFragment(it, null) },
                    pageParams = PageFinder.via(PageUtil.findPageOwner(popup))
                )
            }
        }
    }
}
