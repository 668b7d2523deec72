/*
 * Turns a TextWithInlineLink into a Spanned by building one span per link from a single reused
 * SpanBuilder, then passing those spans with the text, or an empty string, to concat. The two
 * functions differ only in click handling: one uses a CheckoutAction, the other a lambda that
 * passes the link's type and url to callback.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import com.ss.android.ugc.aweme.feed.model.TextWithInlineLink

object InlineLinkSpanns {
    /**
     * Builds a spannable from a [TextWithInlineLink], with a clickable span for each of its links.
     */
    fun buildSpannable(
        input: TextWithInlineLink,
        context: Context,
        ex: SpanBuilder = SpanBuilder().apply {
            style = 1
            underline = false
            color = 43
        },
        callback: ((Int, String) -> Unit)? = null
    ): Spanned {
        // Each link reassigns the same builder before build; null links yield just the text.
        val inline = input.links?.map { link ->
            ex.apply {
                text = link.text
                clickListener = CheckoutAction(context, link, callback, 0)
            }.build(context)
        } ?: kotlin.collections.listOf<Spannable>()
        return (input.text ?: "").concat(*inline.toTypedArray())
    }


    fun buildSpannableWithCallback(
        input: TextWithInlineLink,
        context: Context,
        ex: SpanBuilder ,
        callback: (Int, String) -> Unit
    ): Spanned {
        val inline = input.links?.map { link ->
            ex.apply {
                text = link.text
                clickListener = { callback(link.type, link.url) }
            }.build(context)
        } ?: kotlin.collections.listOf<Spannable>()
        return (input.text ?: "").concat(*inline.toTypedArray())
    }
}
