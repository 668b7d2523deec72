/*
 * A floating event sticker with three display modes that lays out its own content, binds texts and
 * clicks for the mode, places itself inside fixed bounds and reacts to taps. Once the content is
 * attached, onContentAttached runs bindViews and then positionSticker, so the views are bound
 * before the sticker is measured and placed. bindViews fills the iconView and containerLayout
 * fields first, and its audience branch then reads them. positionSticker writes the clamped centre
 * back onto the sticker. A tap either opens the event page and may log an analytics event, or
 * hands the sticker's current selection state to a coroutine.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.comp.api.event.ILiveEventService
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEventPageLynxUrl
import com.bytedance.android.livesdk.livesetting.liveevent.LiveEventStickerAudienceTypeSetting
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

/**
 * The base receives displayType != AUDIENCE as a flag, so PREVIEW and ANCHOR both pass true. The
 * code reads bounds[1] as the bottom limit, bounds[2] as the left limit and bounds[3] as the right
 * limit.
 */
class LiveEventStickerView(
    context: Context,
    eventSticker: LiveEventSticker,
    val displayType: DisplayType,
    val bounds: IntArray,
    listener: StickerActionListener2,
    val onTapListener: (() -> Unit)?,
    val onExtraListener: (() -> Unit)?
) : BaseDecorationView(
    context,
    eventSticker,
    displayType != DisplayType.AUDIENCE,
    bounds,
    listener,
    false
) {
    var audienceTextView: TuxTextView? = null
    var anchorTextView: TextView? = null
    var iconView: View? = null
    var containerLayout: ViewGroup? = null

    override fun initDecorationView() {
    }

    override fun getContentArea(): View? {
        return ViewUtils5.inflate(
            ViewUtils5.getLayoutInflater(context),
            R.layout.h55,
            this,
            false
        )
    }

    /**
     * Does nothing if getStickerView() is null. Must run before positionSticker, which measures
     * the content this method resizes and fills.
     */
    fun bindViews() {
        getStickerView()?.let { view ->
            ViewUtils5.setLayoutParams(
                view,
                view.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // The fixed width of 102dp must match stickerWidth in positionSticker, which
                    // centres the sticker with this value and not with its measured width.
                    width = DimensionUtils2.pixels(DpConverter2.dp(102))
                }
            )

            ViewUtils5.setClickListener(
                AudienceStickerClickListener(this),
                view
            )

            // The same startTime is shown twice, once through formatCount and once through the
            // shared formatter.
            val timestamp = sticker.startTime
            view.findViewById<TextView>(R.id.mdy).apply {
                text = NumberFormatter6.formatCount(
                    timestamp,
                    false
                )
            }
            view.findViewById<TextView>(R.id.me0).apply {
                text = NumberFormatter6.formatter.format(timestamp)
            }


            // The view with this id is optional; when it is missing, no module click listener is
            // attached.
            view.findViewById<View>(R.id.kws)?.let {
                ViewUtils5.setClickListener(
                    LiveEventModuleClickListener(this),
                    it
                )
            }

            iconView = view.findViewById(R.id.fmp)
            containerLayout = view.findViewById(R.id.mdz)

        }

        // PREVIEW and AUDIENCE both use the R.id.cfu text view but attach different click
        // listeners. ANCHOR shows the subscribe count in its own view.
        when (displayType) {
            DisplayType.PREVIEW -> {
                getStickerView()?.let { view ->
                    audienceTextView = view.findViewById(R.id.cfu)
                    audienceTextView?.setVisible()
                    audienceTextView?.let {
                        ViewUtils5.setOnClickListener(
                            it,
                            ClosePanelClickListener(this)
                        )
                    }
                }
            }

            DisplayType.ANCHOR -> {
                getStickerView()?.let { view ->
                    anchorTextView = view.findViewById<TextView>(R.id.zkd)?.apply {
                        setVisible()
                    }
                    anchorTextView?.apply {
                        val formattedText = NumberFormatUtils.formatNumber(
                            number = sticker.subscribeCount,
                            options = NumberFormatOptions(style = NumberFormatStyle.COMPACT)
                        ).toString()
                        text = DisplayUtils3.getStringFormatted(
                            R.string.v64,
                            formattedText
                        )
                    }
                }

            }

            DisplayType.AUDIENCE -> {
                getStickerView()?.let { view ->
                    audienceTextView = view.findViewById(R.id.cfu)
                    audienceTextView?.setVisible()
                    audienceTextView?.let {
                        ViewUtils5.setOnClickListener(
                            it,
                            OpenPanelClickListener2(this)
                        )
                    }
                    // Sets the label to match the sticker's stored selection as soon as the view
                    // is bound.
                    updateAudienceText(sticker.selected)

                    // Style V2 hides the icon and uses 9dp top and bottom margins. The older style
                    // shows the icon with 7dp margins, and left and right margins are kept in both
                    // cases.
                    if (LiveEventStickerAudienceTypeSetting.styleV2()) {
                        iconView?.setGone()
                        (containerLayout?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                            it.setMargins(
                                it.leftMargin,
                                DimensionUtils2.pixels(DpConverter2.dp(9)),
                                it.rightMargin,
                                DimensionUtils2.pixels(DpConverter2.dp(9))
                            )
                        }
                    } else {
                        iconView?.setVisible()
                        (containerLayout?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                            it.setMargins(
                                it.leftMargin,
                                DimensionUtils2.pixels(DpConverter2.dp(7)),
                                it.rightMargin,
                                DimensionUtils2.pixels(DpConverter2.dp(7))
                            )
                        }
                    }
                }


            }
        }
    }


    /**
     * The percentages are divided by 100, so posX "25" gives 0.25. A missing value becomes -0.01
     * and a value above 100 goes past 1, and positionSticker treats both as out of range.
     */
    override fun onContentAttached(view: View) {
        bindViews()
        // Positions are stored as percentages; unparsable values fall back to the center
        positionSticker(
            (FloatParser.parseFloat(sticker.posX) ?: -1f) / 100,
            (FloatParser.parseFloat(sticker.posY) ?: -1f) / 100
        )
    }

    fun positionSticker(xRatio: Float, yRatio: Float) {
        val stickerView = getStickerView() ?: return

        // A ratio outside 0..1 becomes 0.5. In RTL the x ratio is mirrored, so 0.2 becomes 0.8.
        val validatedXRatio = if (xRatio < 0f || xRatio > 1f) 0.5f else xRatio
        val adjustedXRatio = if (DisplayUtils3.isRtl()) 1 - validatedXRatio else validatedXRatio
        val validatedYRatio = if (yRatio < 0f || yRatio > 1f) 0.5f else yRatio

        val containerWidth = measuredWidth
        val containerHeight = measuredHeight

        // x is taken across this view's measured width. y is spread between labelHeight and
        // bounds[1]: for example, with bounds[1] = 1000 and labelHeight = 100, a ratio of 0.5
        // gives 100 + 450 = 550.
        val targetX = (adjustedXRatio * containerWidth).toInt()
        val labelHeight = context.resources.getDimensionPixelSize(R.dimen.awf)
        val availableHeight = bounds[1] - labelHeight
        val targetY = labelHeight + (validatedYRatio * availableHeight).toInt()

        // Measures the content here if it has not been laid out yet, so stickerHeight is not 0
        // when the sticker is centred and clamped.
        if (stickerView.measuredWidth == 0 || stickerView.measuredHeight == 0) {
            stickerView.measure(
                MeasureSpec.makeMeasureSpec(containerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(containerHeight, MeasureSpec.AT_MOST)
            )
        }

        val stickerWidth = DimensionUtils2.pixels(DpConverter2.dp(102))
        val stickerHeight = stickerView.measuredHeight
        // Turns the target centre into a top-left corner.
        var finalX = targetX - stickerWidth / 2f
        var finalY = targetY - stickerHeight / 2f

        // Keep the sticker inside the horizontal bounds
        if (finalX < bounds[2]) {
            // The left check runs first, so a sticker wider than the span from bounds[2] to
            // bounds[3] ends up flush with the left bound.
            finalX = bounds[2].toFloat()
        } else if (finalX + stickerWidth > bounds[3]) {
            finalX = (bounds[3] - stickerWidth).toFloat()
        }

        // Keep the sticker below the label and above the bottom bound
        if (finalY < labelHeight) {
            // The label check runs first, so if the sticker is taller than the space between
            // labelHeight and bounds[1], it sits just below the label.
            finalY = labelHeight.toFloat()
        } else if (finalY + stickerHeight > bounds[1]) {
            finalY = (bounds[1] - stickerHeight).toFloat()
        }

        ViewUtils5.setPositionX(stickerView, finalX)
        ViewUtils5.setPositionY(stickerView, finalY)

        // Stores the clamped centre, not the requested one. For example, finalX 50 with a width of
        // 300 stores 200.
        with(sticker) {
            xPosition = (finalX + stickerWidth / 2).toInt()
            yPosition = (finalY + stickerHeight / 2).toInt()

        }
    }

    /**
     * Switches the label text, font code and colour attribute between the selected and unselected
     * looks; does nothing while audienceTextView is null.
     */
    fun updateAudienceText(isSelected: Boolean) {
        if (isSelected) {
            audienceTextView?.text = context.getString(R.string.udu)
            audienceTextView?.setTuxFont(81)
            audienceTextView?.setTextColorRes(R.attr.a0u)
        } else {
            audienceTextView?.text = context.getString(R.string.udt)
            audienceTextView?.setTuxFont(82)
            audienceTextView?.setTextColorRes(R.attr.jx)
        }
    }


    /**
     * Returns without doing anything when the configured schema is empty.
     */
    fun openEventPage(skipTracking: Boolean) {
        val ctx = context ?: return
        val schema = LiveEventPageLynxUrl.liveEventDialogSchema
        if (schema.isEmpty()) return

        // The link carries event_id and enter_from. enter_from uses the base's isAnchor flag, so
        // PREVIEW and ANCHOR share the value live_take_detail_module.
        val linkWithParams = UriProtector.parse(schema).buildUpon()
            .appendQueryParameter("event_id", sticker.eventId.toString())
            .appendQueryParameter(
                "enter_from",
                if (isAnchor) "live_take_detail_module" else "live_detail_module"
            )
            .build()
            .toString()

        ServiceLocator26.getService(IHybridContainerService::class.java)
            .createSparkContext(
                ctx,
                linkWithParams,
                SparkSetupFunction(this)
            )
        // The container is opened before this check, so skipTracking only suppresses analytics.
        // onStickerClick passes true, so its path never logs these events.
        if (skipTracking) return


        // PREVIEW and ANCHOR send the same event name and differ only in the extra key they add.
        when (this.displayType) {
            DisplayType.PREVIEW -> {
                val event = sticker
                LiveEventFactory.createEvent("livesdk_anchor_live_event_module_click")
                    .apply {
                        LiveEventAnalytics.appendUpcomingParams(this, event)
                        putValue("live_take_page", "event_page")
                    }
                    .send()
            }

            DisplayType.ANCHOR -> {
                val event = sticker
                LiveEventFactory.createEvent("livesdk_anchor_live_event_module_click")
                    .apply {
                        LiveEventAnalytics.appendUpcomingParams(this, event)
                        putValue("live_take_detail", "event_page")
                    }
                    .send()
            }

            DisplayType.AUDIENCE -> {
                LiveEventFactory.createEvent("livesdk_live_event_module_click")
                    .apply {
                        val eventSticker = sticker
                        LiveEventAnalytics.appendUpcomingParams(this, eventSticker)

                        putValue(eventSticker.getProgressPercent(), "module_position_x")
                        putValue(eventSticker.positionY, "module_position_y")


                        // Duration is in whole seconds because of integer division: 95,500 ms
                        // since createTime gives 95.
                        putValue((System.currentTimeMillis() - eventSticker.createTime) / 1000, "duration")
                    }
                    .send()
            }
        }


    }

    /**
     * An enabled sticker only opens the event page, without tracking, and never reaches the tap
     * listener.
     */
    fun onStickerClick() {
        if (sticker.enabled) {
            openEventPage(true)
            return
        }
        onTapListener?.invoke()

        // Captures the current selected value before the coroutine runs. The coroutine also
        // receives the sticker itself.
        val newSelectionState = sticker.selected
        // The tap listener has already run at this point, so if the service or the lifecycle scope
        // is missing, only the selection coroutine is skipped.
        val liveEventService = ServiceLocator26.getService(ILiveEventService::class.java) ?: return
        val eventId = sticker.eventId.toString()
        val lifecycleOwner = HostPageUtil.getLifecycleOwner(context, false)
        val coroutineScope = lifecycleOwner?.lifecycleScope
        coroutineScope ?: return

        // Runs on the main dispatcher in the host's lifecycleScope, so the work is tied to that
        // lifecycle owner.
        CoroutineLauncher6.launch(
            coroutineScope = coroutineScope,
            dispatcher = CoroutineDispatchers.mainDispatcher,
            block = StickerButtonClickCoroutine(
                newSelectionState,
                sticker,
                liveEventService,
                eventId,
                this,
                null
            )
        )
    }

}
