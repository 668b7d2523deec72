/*
 * A clickable span for one rich-text argument item. A click tells the callback whether this is the
 * free-shipping intercept case; only when it is not does it route to the item's link with tracking
 * parameters. Drawing uses the item's light or dark color string for the current mode and falls
 * back to a status color resolved from the text color type.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.AddonPanelInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LogisticLinkRichText
import org.json.JSONObject

class LogisticLinkSpan(
    private val addonPanelInfo: AddonPanelInfo?,
    private val argumentItem: ArgumentItem,
    private val callback: ((Boolean) -> Unit)?,
    private val context: Context,
    private val extraParams: HashMap<String, Any?>?,
    private val richText: LogisticLinkRichText,
    private val defaultTextColorType: Int
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Needs both a non-null addon panel and this exact link value; true means the caller
        // handles it and no navigation happens.
        val shipping = addonPanelInfo != null && argumentItem.params.link == "ecom_osp_addon_free_shipping_intercept"
        callback?.invoke(shipping)
        if (shipping.not()) {
            // previous_page is always set; only these four keys are copied from extraParams, and
            // only when their values are non-null.
            val obj = JSONObject().apply {
                put("previous_page", "order_submit")
                extraParams?.let {
                    it["source"]?.run {
                        put("source", this)
                    }
                    it["source_from"]?.run {
                        put("source_from", this)
                    }
                    it["source_page_type"]?.run {
                        put("source_page_type", this)
                    }
                    it["entrance_info"]?.run {
                        put("entrance_info", this)
                    }
                }
            }
            val map = hashMapOf<String, Any?>()
            // The JSON is converted by toTrackParams and attached under trackParams before the
            // link becomes the route URI.
            map["trackParams"] = obj.toTrackParams()

            val uri = argumentItem.params.link.toUrl(map)
            SmartRouter.buildRoute(context, uri.toString()).open()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        val color = try {
            // Each color string applies only in its own mode; for example, dark mode with only
            // color set falls through to the resolved status color.
            when {
            argumentItem.params.color != null && !context.isDarkMode(null) -> Color.parseColor(argumentItem.params.color)

            argumentItem.params.darkColor != null && context.isDarkMode(null) -> Color.parseColor(argumentItem.params.darkColor)

            else -> argumentItem.params.textColorType.resolveStatusAttr(
                richText.textColorType ?: defaultTextColorType
            )
            }
        } catch (e: Throwable) {
            argumentItem.params.textColorType.resolveStatusAttr(
                richText.textColorType ?: defaultTextColorType
            )
        }
        ds.color = color
        // A null hasUnderscore means no underline.
        ds.isUnderlineText = argumentItem.params.hasUnderscore ?: false
    }
}
