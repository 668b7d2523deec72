/*
 * Binds a map of properties to a text view that renders rich text. Incoming values are parsed into
 * ECRichText and a line limit, and the view is re-rendered only when one of them changed, so
 * binding the same data again leaves the view untouched.
 */
package app.ui

import android.content.Context
import android.widget.TextView
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

class RichTextComponent(ctx: ComponentContext) : AnimatedElement<TextView>(ctx) {

    var richText: ECRichText? = null
    var lineNum: Int? = null

    override fun createView(c: Context) = TuxEllipsisTextView(c)

    override fun onViewRecycled(v: TextView) {
    }

    companion object {
        @JvmStatic
        fun parseRichText(obj: Any?): ECRichText? {
            when (obj) {
                null -> return null
                is String -> return JsonParseHelper.fromJsonSafely(obj, ECRichText::class.java)
                is Map<*, *> -> return try {
                    JsonParseHelper.fromJsonSafely(JsonUtils.toJson(obj), ECRichText::class.java)
                } catch (e: Throwable) {
                    return null
                }
            }
            return null
        }
    }

    override fun bindData(data: Map<*, *>) {
        var needRelayout = false
        data.forEach {
            when (it.key) {
                "content" -> {
                    // Change is judged by ECRichText equality, so new JSON that parses to an equal
                    // value does not trigger a render.
                    parseRichText(it.value).let { content ->
                        if (content != richText) {
                            richText = content
                            richText = parseRichText(it.value)
                            needRelayout = true
                        }
                    }
                }
                "line_num" -> {
                    val newLineNum = IntUtil.asInt(it.value)
                    if (newLineNum != lineNum) {
                        this.lineNum = newLineNum
                        needRelayout = true
                    }
                }
                else -> {
                    // unknown key
                    PaymentLogger.d { "unknown key: ${it.key}, value: ${it.value}" }
                }
            }
        }
        if (needRelayout) {
            val view = getView()
            val richText = richText
            val lineNum = lineNum
            when {
                // Clearing the text leaves maxLines as it was.
                richText == null -> {
                    view.text = ""
                }

                else -> {
                    // A null line count keeps the current limit; zero or negative removes it, so
                    // line_num 0 gives unlimited lines while 3 caps the text at three.
                    if (lineNum != null) {
                        if (lineNum <= 0) {
                            view.maxLines = Int.MAX_VALUE
                        } else {
                            view.maxLines = lineNum
                        }
                    }
                    RichTextRenderer.render(view, richText, "sea_ec_myna_richtext", null)
                }
            }
        }
    }


}
