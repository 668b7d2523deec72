/*
 * Builds a clickable link span for privacy reminders and binds a reminder text view from the
 * pause_interaction_from setting. buildText produces the link on its own. buildLinkSpanned and
 * bind pass that link to formatWithLink to merge it into a resource string. isRestrictedItem is a
 * standalone check for tipsType 6.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import kotlin.jvm.internal.AwS164S1100000_22

object DMSettingLinkTextHelper {

    fun isRestrictedItem(item: PrivacySettingsRestrictionItem) = item.tipsType == 6

    /**
     * Each call builds a new span and builder, so the result is never shared between views.
     */
    fun buildText(context: Context, pageTag: String): SpannableStringBuilder {
        val textBuilder = SpannableStringBuilder()
        val linkSpan = SpanBuilder().apply {
            setTextRes(R.string.m_y)
            setStyle(5)
            setSize(52)
            clickHandler = AwS164S1100000_22(context, pageTag, 11)
            underline = false
        }.build(context)
        return textBuilder.append(linkSpan)
    }

    fun buildLinkSpanned(context: Context, resId: Int, pageTag: String) = context.formatWithLink(resId, buildText(context, pageTag))


    /**
     * First shows container and hides linkLayout, then fills the text for setting values 1 and 2,
     * each with its own string and the fixed privacy_setting_page_reminder tag. Any other value,
     * including the default 0 used when the key is missing, hides container again.
     */
    fun bind(container: View, linkLayout: View, linkTextView: TuxTextView) {
        val context = container.context
        linkTextView.movementMethod = ClickableSpanMovementMethod
        linkTextView.setTextColorRes(R.attr.a0t)
        linkTextView.setTuxFont(51)
        val interactionModel = getIntSetting(
            PrivacySettingsRepository.getSettings(),
            "pause_interaction_from",
            0
        )

        ViewUtils5.setVisibility(View.VISIBLE, container)
        ViewUtils5.setVisibility(View.GONE, linkLayout)

        when (interactionModel) {
            1 -> {
                linkTextView.text = context.formatWithLink(
                    R.string.mar,
                    buildText(context, "privacy_setting_page_reminder")
                )
            }

            2 -> {
                linkTextView.text = context.formatWithLink(
                    R.string.mas,
                    buildText(context, "privacy_setting_page_reminder")
                )
            }

            else -> {
                ViewUtils5.setVisibility(View.GONE, container)
            }
        }
    }



}
