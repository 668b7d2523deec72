/*
 * Builds and shows a bottom sheet from an ECGuidanceCard that guides the user through an auto-post
 * setting. The card's icon (dark or light variant), title, detail rows, first two buttons and an
 * optional terms footer with a tappable highlighted span go into a SheetBuilder. The built sheet
 * is then configured and shown through the host activity's fragment manager. A ButtonActionHolder
 * holds the event params, the dialog and the show time, and is shared by the button, dismiss and
 * logging callbacks.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.ECGuidanceButton
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.ECGuidanceCard
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.GuidanceDetail
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.TermsOfService
import com.ss.android.ugc.tiktok.lite.R

object HighlightGuideSheet {

    @JvmStatic
    fun showAutoPostGuide(
        context: Context,
        card: ECGuidanceCard,
        eventParams: Map<String, Any>,
        fixedSheetHeight: Boolean,
    ) {
        val holder = ButtonActionHolder().apply {
            // Copying the caller's params into the holder first means the enter-page log, which
            // reads holder.params, carries them.
            eventParams.forEach { (k, v) -> params[k] = v }
        }
        val builder = SheetBuilder().apply {
            val iconUrl = if (ThemeUtils.isDarkMode(context)) card.iconUrlDarkMode else card.iconUrl
            // With a null or empty URL, neither the icon action nor icon = 1 is set.
            if (!iconUrl.isNullOrEmpty()) {
                iconAction = { iconView -> iconView.bindGuideIcon(card, iconUrl) }
                icon = 1
            }
            title = card.title.orEmpty()

            // A known token without a fallbackColor still takes its colour from the theme
            // attribute R.attr.a0u.
            setItems(card.details.map { detail: GuidanceDetail ->
                val iconInfo = SchemaIconLoader.iconResource(context, detail.iconToken.orEmpty())
                // Unknown icon tokens fall back to the line chart icon.
                val (iconRes, iconColor) = iconInfo?.let { info ->
                    info.iconRawRes to (info.fallbackColor ?: attrColor(R.attr.a0u, context))
                } ?: (R.raw.icon_line_chart_fill to attrColor(R.attr.a0u, context))
                ChoiceItem(
                    icon = iconRes,
                    title = detail.title,
                    description = detail.desc.orEmpty(),
                    iconColorInt = iconColor,
                )
            })
            draggable = true
            val buttons: List<ECGuidanceButton> = card.buttons
            val onActionClick = { button: ECGuidanceButton -> holder.reportButtonClick(button) }
            val onDismiss = { holder.dismissSheet() }
            // Only the first two buttons are used, as primary and secondary, and any further
            // buttons are ignored. Both go through onGuideButtonClick with the same holder and
            // callbacks.
            if (buttons.isNotEmpty()) {
                buttons.firstOrNull()?.let { firstButton ->
                    setPrimaryButton(firstButton.text) {
                        onGuideButtonClick(firstButton, holder, context, onActionClick, onDismiss)
                    }
                }
                buttons.getOrNull(1)?.let { secondButton ->
                    setSecondaryButton(secondButton.text) {
                        onGuideButtonClick(secondButton, holder, context, onActionClick, onDismiss)
                    }
                }
            }
            var footer: TuxTextView? = null
            val termsOfService: TermsOfService? = card.termsOfService
            if (termsOfService != null) {
                val desc = termsOfService.desc
                if (desc != null && desc.length != 0) {
                    var startIndex = 0
                    var endIndex = 0
                    val highlightText = termsOfService.highlightText
                    // For a desc of "Read the terms here" and a highlight of "terms", indexOf
                    // gives 9 and end 14. A highlight absent from desc gives -1, so no spans are
                    // applied. With no highlight text both indices stay 0 and the spans cover an
                    // empty range.
                    if (TextChecks.isNotEmpty(highlightText)) {
                        startIndex = desc.indexOf(highlightText!!)
                        endIndex = highlightText.length + startIndex
                    }
                    val spannable = SpannableString(desc)
                    if (startIndex >= 0 && endIndex <= desc.length) {
                        val fontSpan = FontAttrSpan(52, false)
                        // A span that cannot be applied is skipped.
                        try {
                            spannable.setSpan(fontSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        } catch (e: Throwable) {
                        }
                        // The link colour comes from R.attr.a0r, or 0 when unresolved. A tap on
                        // the span opens the terms schema through SchemaRouter.
                        val clickSpan = ClickSpan(attrColor(R.attr.a0r, context) ?: 0, termsOfService.schema)
                        clickSpan.onSchemaClick = { schema -> SchemaRouter.open(context, schema) }
                        try {
                            spannable.setSpan(clickSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        } catch (e: Throwable) {
                        }
                    }
                    footer = TuxTextView(context).apply {
                        // Clickable spans only receive taps when the TextView has a movement
                        // method like this one.
                        movementMethod = ClickableSpanMovementMethod.INSTANCE
                        setTuxFont(51)
                        setTextColorRes(R.attr.a0t)
                        // 17 is Gravity.CENTER.
                        gravity = 17
                        setPadding(
                            PixelUtils.roundPx(UnitUtils.dpToPx(32)),
                            0,
                            PixelUtils.roundPx(UnitUtils.dpToPx(32)),
                            PixelUtils.roundPx(UnitUtils.dpToPx(12)),
                        )
                        this.text = spannable
                    }
                }
            }
            // Stays null when there are no terms or the desc is empty, so the sheet then has no
            // footer.
            footerView = footer
        }
        val sheet = builder.buildSheet()
        sheet.sheet.dismissHandler = { holder.onSheetDismissed() }
        // When the height is not fixed, the sheet is put into state 1 and its fixed height is set
        // to the full screen height.
        if (!fixedSheetHeight) {
            sheet.setState(1)
            sheet.sheet.fixedHeightPx = ScreenUtils.getScreenHeight().toInt()
        }
        val tuxSheet: TuxSheet = sheet.sheet
        tuxSheet.dismissOnBackPress = true
        tuxSheet.fullscreenCover = true
        holder.dialog = tuxSheet
        // Without a host activity and fragment manager the sheet is never shown and no enter-page
        // events are logged. The start time is taken just before showing, for later use by the
        // holder.
        TuxDialogHelper.findHostActivity(context)?.supportFragmentManager?.let { fragmentManager: FragmentManager ->
            holder.startTimeMillis = System.currentTimeMillis()
            val dialog: DialogFragment? = holder.dialog
            dialog?.show(fragmentManager, "HighlightAutoPostSwitchGuide")
            JsonEventParamsLogger.logEvent("livesdk_tiktokec_enter_page", holder.params)
            holder.reportEvent("enter_page_auto_post_guide")
        }
    }
}
