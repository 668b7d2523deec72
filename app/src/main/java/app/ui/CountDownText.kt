/*
 * Holds countdown text as an optional Text value or a plain string, which defaults to empty.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.common.Text

data class CountDownText(
    val spannableText: Text? = null,
    val normalText: String = ""
)
