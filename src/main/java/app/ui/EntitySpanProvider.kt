/*
 * Supplies spans for the "entity" rule. When the text is not linkable and a settings flag is
 * nonzero, it returns a click span for this entity plus a foreground color span. In every other
 * case it returns no span.
 */
package app.ui

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.ss.android.ugc.tiktok.lite.R

class EntitySpanProvider(
    val context: Context?,
    val entityId: String,
    val entityType: String,
    val textView: TextView,
    val textColor: Int?,
    val linkColor: Int?,
    val isLinkable: Boolean
) : RenderRule() {

    override fun getRuleNames(): Collection<String> {
        return ListUtils16.asList("entity")
    }

    override fun createSpan(
        context: RenderContext3,
        resolver: PropStore,
        value: RenderParams
    ): Any? {
        val isUtag = value.name() == "entity"

        // Both conditions must hold: linkable text or a zero flag gives null. The flag value must
        // be a Number, or the cast throws.
        return if (!isLinkable && (SettingHolderU.flagValue.value as Number).toInt() != 0) {
            arrayOf(
                EntityClickSpan(
                    textView = textView,
                    context = this.context,
                    entityId = entityId,
                    entityType = entityType,
                    mention = value.getValue(),
                    textColor = textColor,
                    linkColor = linkColor,
                    isUtag = isUtag
                ),
                ForegroundColorSpan(
                    this.context?.let { ctx ->
                        ThemeAttrResolver2.resolveColor(R.attr.a0x, ctx) ?: R.attr.a0x
                    } ?: R.attr.a0x
                )
            )
        } else {
            null
        }
    }
}
