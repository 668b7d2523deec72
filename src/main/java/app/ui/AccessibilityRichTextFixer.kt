package app.ui

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.ss.android.ugc.aweme.ecommerce.settings.EcomAccessibilityConfig
import p4.ViewTouchHelper

fun applyRichTextFix(view: TextView, spanned: Spanned?) {
    // Falls back to the default config when the setting is missing
    val dict = SettingsManager.getPrimaryProvider().getSetting(
        EcomAccessibilityConfig.Config::class.java,
        EcomAccessibilityConfig.DEFAULT,
        "ec_accessibility_rich_text_fix",
        true
    ) as EcomAccessibilityConfig.Config?
        ?: EcomAccessibilityConfig.DEFAULT
        
    // A null flag counts as off, so the fix runs only when the setting is explicitly true.
    val isRichTextEnabled = dict.accessibilityRichTextFix == true
    if (!isRichTextEnabled) return

    // Only text that carries clickable spans gets the accessibility helper
    val richTextSpanned = spanned ?: (view.text as? Spanned)
    val hasClickableSpans = richTextSpanned?.getSpans(0, view.length(), ClickableSpan::class.java)?.isNotEmpty() == true
    
    if (hasClickableSpans) {
        ViewTouchHelper.attach(view, ClickableSpanAccessHelper(view))
    }
}
