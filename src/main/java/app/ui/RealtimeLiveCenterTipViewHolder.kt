/*
 * Binds a live-center card that shows either a reminder message or a tip, and the reminder is
 * chosen when its content is non-empty. bind() first sets the visibility of the whole item, then
 * fills the title, content and an optional action button, and sends analytics. reportTipEvent()
 * sends show or click events keyed by a tip type taken from the tips data. The last* fields keep
 * state across bind calls, so visibility, text and show events are only reapplied when their
 * inputs change.
 */
package app.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.broadcast.setting.LiveCenterNativePageRenew
import com.bytedance.android.livesdk.livesetting.broadcast.LiveCenterGuideOpt
import com.ss.android.ugc.tiktok.lite.R

class RealtimeLiveCenterTipViewHolder(view: View, host: LiveCenterHost) : LiveCenterViewHolder(view, host) {
    val titleView: TitleTextView
    val contentView: TitleTextView
    val actionButton: ActionButton4
    val reminderIcon: TitleTextView
    /**
     * Tip type last sent as a show event; reportTipEvent compares against it so a type is logged
     * only once in a row.
     */
    var lastTipType: String = ""
    /**
     * Null until the first bind, so the first bind always applies visibility and layout size.
     */
    var lastVisible: Boolean? = null
    /**
     * Key of the reminder whose text is shown; cleared when a tip replaces it, so the reminder
     * text is rewritten if that reminder comes back.
     */
    var lastMessageKey: String? = null

    init {
        titleView = view.findViewById(R.id.x_8)
        contentView = view.findViewById(R.id.x_0)
        actionButton = view.findViewById(R.id.wq4)
        reminderIcon = view.findViewById(R.id.ezv)

        // Without the renewed native page, the card gets 16dp side margins and a 20dp top margin.
        if (!LiveCenterNativePageRenew.isEnable()) {
            val lp = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.leftMargin = 16f.dpToPx().toInt()
            lp.rightMargin = 16f.dpToPx().toInt()
            lp.topMargin = 20f.dpToPx().toInt()
            view.applyLayoutParams(lp)
        }

        applyBackground()
    }

    override fun bind(position: Int) {
        val reminderData = detailData?.reminderWordInfo
        // A reminder wins over a tip whenever both are present.
        val showReminder = detailData != null && reminderData != null && reminderData.content.isNonEmptyText()

        val shouldShow = showReminder || (detailData?.tipsInfo?.showTips.isTrue() && detailData?.tipsInfo?.tipText.hasText())

        if (lastVisible != shouldShow) {
            itemView.setVisibleOrGone(shouldShow)
            // A hidden item also gets 0x0 layout params, so it takes no space in its parent.
            itemView.applyLayoutParams(itemView.layoutParams.apply {
                if (shouldShow) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    width = 0
                    height = 0
                }
            })
            lastVisible = shouldShow
        }

        if (showReminder) {
            // Repeats the null checks so the compiler can smart-cast the values below.
            if (detailData == null || reminderData == null) return

            if (!MaskCallbacks.isStudioMode()) {
                AppSettingsHolder3.reminderShown.setValue(true)
                reminderIcon.setVisible()
            } else {
                reminderIcon.setGone()
            }

            // Text is rewritten only when a different reminder arrives, and the action button
            // stays hidden for reminders.
            if (lastMessageKey != reminderData.messageKey) {
                lastMessageKey = reminderData.messageKey
                titleView.text = reminderData.title
                contentView.text = reminderData.content

                actionButton.setVisibleOrGone(false)
            }
        } else if (shouldShow) {
            // Called on every tip bind, but reportTipEvent sends only when the tip type changes.
            reportTipEvent(true)

            lastMessageKey = null
            titleView.text = R.string.orr.getStringResource()

            // Text inside [brackets] is shown bold, with the brackets removed
            contentView.text = try {
                val s = detailData?.tipsInfo?.tipText ?: ""
                val text = s.replace("[", "").replace("]", "")
                val result = SpannableString(text)

                val regex = """\[(.*?)\]""".toRegex()

                // Each earlier bracket pair removed two characters, so delta moves later match
                // positions left. For "[ab][cd]", the second match spans 4..7, and with delta 2 it
                // becomes 2..4, which is "cd" in "abcd".
                var delta = 0
                regex.findAll(s).forEach {
                    val start = it.range.first - delta
                    val end = it.range.last - delta - 1
                    // Integer division keeps shift at zero while delta stays below the number of
                    // brackets removed.
                    val shift = delta / (s.length - text.length) * 2

                    val boldSpan = StyleSpan(Typeface.BOLD)
                    // A span that falls outside the text, as with nested brackets, is dropped and
                    // the tip is still shown.
                    runCatching {
                        result.setSpan(boldSpan, start - shift, end - shift, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    delta += 2
                }

                result
            } catch (e: Throwable) {
                SpannableString(detailData?.tipsInfo?.tipText ?: "")
            }

            reminderIcon.setGone()

            val buttonText = detailData?.tipsInfo?.buttonName ?: ""
            val tipsSchema = detailData?.tipsInfo?.tipsSchema

            // The button appears only with a schema, non-empty button text and a video live mode.
            if (!tipsSchema.hasText() || !resolveLiveMode(dataChannel).isVideo() || !buttonText.isNonEmptyText()) {
                actionButton.setVisibleOrGone(false)
            } else {
                actionButton.text = buttonText
                actionButton.setVisibleOrGone(true)
                actionButton.setThrottledClick(500L, TipClickAction(this, tipsSchema))
            }

            val channel = dataChannel
            val tipsInfo = detailData?.tipsInfo
            // Reports the seconds since the previous report, once for each distinct tip text.
            if (CueTrackerUtil.enabled && tipsInfo?.tipText != CueTrackerUtil.lastTipText) {
                val nowSeconds = System.currentTimeMillis() / 1000
                CueTrackerUtil.reportTipShow(nowSeconds - CueTrackerUtil.lastReportTime, channel, tipsInfo)
                CueTrackerUtil.lastReportTime = nowSeconds
                CueTrackerUtil.lastTipText = tipsInfo?.tipText ?: ""
            }
        } else {
            actionButton.setVisibleOrGone(false)
        }
    }

    fun reportTipEvent(isTipShow: Boolean) {
        // When the live center is enabled and the overview is not shown now, every event uses
        // "null_3min" whatever the tipType is.
        val t = if (MaskCallbacks.isLiveCenterEnabled() && !LiveCenterGuideOpt.showOverviewNow()) {
            "null_3min"
        } else {
            when (detailData?.tipsInfo?.tipType?.toInt()) {
                3 -> "viewer_70%"
                4 -> "income_70%"
                5 -> "excellent"
                else -> "random"
            }
        }

        // Show events are sent only when the type changes; click events are always sent.
        if (isTipShow) {
            if (t != lastTipType) {
                val event = EventFactory.createEvent("livesdk_live_center_tip_show")
                event.putValue(t, "tip_type")

                if (t == "random") {
                    event.putValue(detailData?.tipsInfo?.randomTipKey, "random_tip_key")
                }

                event.setDataChannelLogs(dataChannel)
                event.send()

                lastTipType = t
            }
        } else {
            val event = EventFactory.createEvent("livesdk_realtime_live_center_tip_click")
            event.putValue(t, "tip_type")

            if (t == "random") {
                event.putValue(detailData?.tipsInfo?.randomTipKey, "random_tip_key")
            }

            event.setDataChannelLogs(dataChannel)
            event.send()
        }
    }
}
