/*
 * Describes one text replacement: source and display text, a start–end range, a styled span, and
 * an optional link.
 */
package app.ui

import android.text.SpannableStringBuilder

data class ReplaceDetail(
    val raw: String,
    val text: String,
    val start: Int,
    val end: Int,
    val span: SpannableStringBuilder,
    val link: String? = null,
    val isThirdPartyLink: Boolean? = null,
)
