/*
 * Shows a retention bottom sheet built from the action target's retention security info and limits
 * how often it appears per module, using the in-memory counts map. Whenever the sheet can't or
 * shouldn't be shown, onYes.onContinue runs at once so the caller's flow goes on. Otherwise each
 * content item becomes a row with a 24dp icon and a text, the buttons and dismissal report back
 * through onYes, and the sheet is shown on the host activity. For the TOKO theme, a status bar
 * recolor is then posted to the main looper.
 */
package app.ui

import android.os.Looper
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS125S1100000_16
import kotlin.jvm.internal.AwS578S0100000_16

object RetentionDialogHelper {
    /**
     * Maps each module to how many times show has passed canShow for it; nothing here clears it.
     */
    val counts = HashMap<String, Int>()

    // The dialog is shown at most twice for each non-empty module.
    fun canShow(module: String): Boolean {
        // An empty module never passes; a count of 1 still passes, while a count of 2 fails.
        return module.isNotEmpty() && (!counts.containsKey(module) || (counts[module] ?: 0) < 2)
    }

    fun show(
        module: String,
        hostActivity: HostActivity?,
        actionTarget: ActionTarget2?,
        theme: CashierTheme,
        onYes: AutofillCallback,
    ) {
        if (!canShow(module)) {
            onYes.onContinue()
            return
        }

        // The count rises before the security info is checked, so an attempt that ends without a
        // sheet still uses up one of the two showings.
        if (module.isNotEmpty()) {
            counts[module] = (counts[module] ?: 0) + 1
        }

        // Missing security or retention info skips the sheet and continues the flow directly.
        val securityInfo = actionTarget?.securityInfo ?: run { onYes.onContinue(); return }
        val baseInfo = securityInfo.retentionSecurityInfo ?: run { onYes.onContinue(); return }
        val builder = IntroSheetBuilder().apply {
            baseInfo.title?.let { title = it }
            baseInfo.contentItems?.let { items ->
                headerView = if (items.isEmpty()) null else LinearLayout(hostActivity).apply {
                    // 1 is LinearLayout.VERTICAL, so rows stack top to bottom.
                    orientation = 1
                    for (securityInfoItem in items) {
                        val row = LinearLayout(hostActivity).also {
                            // 0 is LinearLayout.HORIZONTAL, placing icon and text side by side.
                            it.orientation = 0
                            // Rows after the first are spaced from the previous one.
                            if (childCount > 0) {
                                it.setPadding(
                                    DimensionUtils2.roundPx(DpConverter2.dpToPx(0)),
                                    DimensionUtils2.roundPx(DpConverter2.dpToPx(24)),
                                    DimensionUtils2.roundPx(DpConverter2.dpToPx(0)),
                                    DimensionUtils2.roundPx(DpConverter2.dpToPx(0)),
                                )
                            }
                        }

                        val smartImageView = SmartImageView(hostActivity).apply {
                            ViewUtils5.applyImageLayoutParams(
                                this,
                                LinearLayout.LayoutParams(
                                    DimensionUtils2.roundPx(DpConverter2.dpToPx(24)),
                                    DimensionUtils2.roundPx(DpConverter2.dpToPx(24)),
                                )
                            )
                            setBackgroundColor(0)
                        }
                        // pickLocalized picks between the light and dark icon URLs; a null result
                        // falls back to an empty URL.
                        val iconUrl = (if (hostActivity is HostActivity) {
                            CashierTextUtils.pickLocalized(
                                hostActivity,
                                securityInfoItem.iconUrl,
                                securityInfoItem.darkModeIconUrl
                            )
                        } else {
                            securityInfoItem.iconUrl
                        }) ?: ""

                        row.addView(smartImageView)
                        ImageRequestFactory4.load(iconUrl).apply {
                            this.requestListener = ImageScaleType.CENTER_CROP
                            this.imageView = smartImageView
                            ViewUtils5.submitImageRequest(this)
                        }

                        val textView = if (hostActivity != null) {
                            TuxTextView(hostActivity, null, 6, 0).apply {
                                // -2 is WRAP_CONTENT, and weight 1 lets the text take the row's
                                // remaining width.
                                ViewUtils5.applyTextLayoutParams(this, LinearLayout.LayoutParams(-2, -2, 1.0f))
                                setText(securityInfoItem.text)
                                setTuxFont(41)
                                setTextColor(
                                    ThemeAttrResolver2.resolveColor(R.attr.a0t, hostActivity) ?: 0
                                )
                                setPadding(
                                    DimensionUtils2.roundPx(DpConverter2.dpToPx(12)),
                                    DimensionUtils2.roundPx(DpConverter2.dpToPx(0)),
                                    DimensionUtils2.roundPx(DpConverter2.dpToPx(12)),
                                    DimensionUtils2.roundPx(DpConverter2.dpToPx(0)),
                                )
                                setMinHeight(DimensionUtils2.roundPx(DpConverter2.dpToPx(24)))
                                // 16 is Gravity.CENTER_VERTICAL, aligning the text with the 24dp
                                // icon.
                                setGravity(16)
                            }
                        } else {
                            null
                        }
                        row.addView(textView)
                        addView(row)
                    }
                }
                headerDividerVisible = false
            }
            draggable = true
            // Button labels come from the retention info; the secondary button's handler also
            // receives the module.
            setPrimaryButton(baseInfo.buttonSaveText, AwS578S0100000_16(onYes, 340))
            setSecondaryButton(baseInfo.buttonNoText, AwS125S1100000_16(module, onYes, 28))
            isCancelable = true
        }
        // With no host activity the sheet is never shown, so none of its callbacks run.
        hostActivity?.let { activity ->
            val sheet = builder.build().sheet
            sheet.notifyOnDismiss = true
            // Dismissing the sheet also reports back through onYes.
            sheet.onDismissListener = SheetDismissListener(onYes, 3)
            sheet.show(activity.supportFragmentManager, "showRetentionDialog")
            if (theme == CashierTheme.TOKO) {
                // Posting defers the status bar change to a later pass of the main looper, after
                // the sheet has been asked to show.
                ViewUtils5.postRunnable(BPEAHandler(Looper.getMainLooper())) {
                    val window = activity.window
                    val decorView = window.decorView
                    activity.getWindow().setStatusBarColor(
                        ThemeAttrResolver2.resolveColor(R.attr.a12, activity) ?: 0
                    )
                    // Passing 0 clears all system UI visibility flags on the decor view.
                    decorView.setSystemUiVisibility(0)
                }
            }
        }
    }
}
