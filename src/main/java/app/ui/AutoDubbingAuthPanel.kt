package app.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.ss.android.ugc.aweme.cla.et.newet.DubbingAuthorizationOperationEvent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.translation.model.AutoDubbingStatusResponse
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AFwS289S0000000_12
import kotlin.jvm.internal.AwS539S0100000_12

class AutoDubbingAuthPanel {

    companion object {
        var statusResponse: AutoDubbingStatusResponse? = null
        var pendingPanel: Disposable8? = null
        val isAuthorizing = AtomicBoolean(false)
        val isPanelShowing = AtomicBoolean(false)
        val isSendingEvent = AtomicBoolean(false)

        fun sendDubbingAuthEvent(operation: String, scene: String, awemeId: String?) {
            EventDispatcher7.dispatchWithDefaults(
                DubbingAuthorizationOperationEvent::class.java,
                { true },
                TranslationLogParams(),
                Collections.singletonList(DubbingAuthorizationOperationParam(operation, scene, awemeId, "video_detail_page")),
                16
            )
        }

        fun applyColorSpan(spannable: SpannableString, color: Int?) {
            color?.let {
                val attachment =
                    ForegroundColorSpan(it)
                try {
                    spannable.setSpan(attachment, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (th: Throwable) {
                }
            }
        }

        fun applyFontSpan(spannable: SpannableString, color: Int?) {
            color?.let {
                val attachment =
                    FontAttrSpan(it, true)
                try {
                    spannable.setSpan(attachment, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (th: Throwable) {
                }
            }
        }

        fun showPanel(activity: HostActivity?, aweme: Aweme?) {
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                val isFinishing = activity?.isFinishing
                val isDestroyed = activity?.isDestroyed
                val sb = StringBuilder()
                sb.append("showPanel() activity:(")
                sb.append(isFinishing)
                sb.append(", ")
                sb.append(isDestroyed)
                sb.append(')')
                sb.toString()
                return
            }
            if (!isPanelShowing.compareAndSet(false, true)) {
                return
            }
            val supportFragmentManager = activity.supportFragmentManager
            val isTopToggleChecked = BooleanHolder().apply {
                element = true
            }
            PanelBuilder2().apply {
                val title = activity.getString(R.string.ewn)
                val topSubtitleText = activity.getString(R.string.ewp)
                val actionText = activity.getString(R.string.ewo)
                val iu = DrawableBuilder()
                val stylePrimaryActionText = R.drawable.w3
                iu.resId = stylePrimaryActionText
                icon = iu.build(activity)
                style = 1
                this.title = title
                val styleSubtitleText = ThemeAttrResolver2.resolveAttr(R.attr.a0r,
                    activity
                )
                val rawDescription = activity.getString(R.string.ewl)
                val settingsText = activity.getString(R.string.ewm)
                val settingsSpannable = SpannableString(settingsText).apply {
                    applyFontSpan(this, 42)
                    applyColorSpan(this, styleSubtitleText)
                    val span = DispatchingClickSpan(
                        indexedObject = AwS539S0100000_12(activity, 1382),
                        color = styleSubtitleText,
                        displayedTag = 5
                    )
                    try {
                        setSpan(span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (th: Throwable) {
                    }
                }
                val description = SpannableStringBuilder()
                val descriptionParts = rawDescription.split("{placeholder_settings}", limit = 2)
                val descriptionSpannable = if (descriptionParts.isNotEmpty() && descriptionParts[0].isNotEmpty()) {
                    SpannableString(descriptionParts[0]).let { spannable ->
                        applyFontSpan(spannable, 41)
                        applyColorSpan(spannable, styleSubtitleText)
                        spannable
                    }
                } else {
                    null
                }
                if (descriptionSpannable != null) {
                    description.append(descriptionSpannable)
                }
                description.append(settingsSpannable)
                val descriptionSubtitleSpannable = if (descriptionParts.size > 1 && descriptionParts[1].isNotEmpty()) {
                    SpannableString(descriptionParts[1]).let { spannable ->
                        applyFontSpan(spannable, 41)
                        applyColorSpan(spannable, styleSubtitleText)
                        spannable
                    }
                } else {
                    null
                }
                if (descriptionSubtitleSpannable != null) {
                    description.append(descriptionSubtitleSpannable)
                }
                this.description = description
                listItem = listOf(
                    CheckableListItem2(
                        topSubtitleText,
                        null,
                        "",
                        true,
                        SwitchToggleListener(isTopToggleChecked, 9)
                    )
                )
                addAction(actionText, AFwS289S0000000_12.`get$arr$`(52))
                CaptionKevaServiceHolder.getCaptionKevaService().warmUp()
                sendDubbingAuthEvent("turn_on", "show", aweme?.aid)
            }.build().panel.apply {
                LLILLL = DismissActionHandler(isTopToggleChecked, activity, aweme, 3)
                show(
                    supportFragmentManager,
                    "authorization auto-dubbing pop-up"
                )
            }
        }
    }
}
