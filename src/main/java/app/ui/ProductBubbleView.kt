/*
 * Shows a bubble whose icons and text come from a PdpTopBubble stored in PortableViewCache, not
 * from the PinCardData argument. From the argument, setData uses only extraJson. It parses that
 * into a string map and passes it, together with the bubble, to bindBubble in a posted task.
 * bindIcon picks the light or dark image, resizes the image view to that image's dp size and
 * starts the load. If the cache holds no PdpTopBubble under the key, setData changes nothing.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.ECImage
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PdpTopBubble
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.lite.R
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ProductBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.bxm, this)
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun setData(data: PinCardData) {
        // The lookup holds the PortableViewCache monitor, so it cannot interleave with other
        // blocks that synchronize on that object.
        val portableViewData = synchronized(PortableViewCache) {
            PortableViewCache.cache["cache_key_live_pin_card_portable_view"]
        }
        val bubbleData = portableViewData as? PdpTopBubble
        if (bubbleData != null) {
            val leftIcon = findViewById<SmartImageView>(R.id.l6k)
            bindIcon(leftIcon, bubbleData.leftIcon, bubbleData.leftIconDark)
            val rightIcon = findViewById<SmartImageView>(R.id.lcj)
            bindIcon(rightIcon, bubbleData.rightIcon, bubbleData.rightIconDark)

            val textContent = bubbleData.text
            if (!textContent.isNullOrEmpty()) {
                val spannableString = SpannableString(bubbleData.text)
                val highlightText = bubbleData.highlightText
                if (!highlightText.isNullOrEmpty()) {
                    val index = textContent.indexOf(highlightText)
                    // indexOf finds only the first match; for text "Sale ends today" and highlight
                    // "ends", index is 5 and the span covers 5 to 9.
                    if (index >= 0) {
                        val highlightSpan = TextStyleSpan(62, false)
                        // Errors from setSpan are swallowed, so the text is still shown, just
                        // without the highlight.
                        try {
                            spannableString.setSpan(
                                highlightSpan,
                                index,
                                index + highlightText.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        } catch (e: Throwable) {
                        }
                    }
                }
                val tvBubbleText = findViewById<TextView>(R.id.z5c)
                tvBubbleText.setText(spannableString)
            }

            val leBaseData = data.extraJson
            var map: HashMap<String, String>? = null
            try {
                val gson = JsonMapUtils.getGson()
                val gsonConfig = GsonSettings.getConfig()
                // Both branches describe HashMap<String, String>; the setting only chooses between
                // typeOf and a TypeToken subclass to build it.
                val type: Type = if (gsonConfig != null && gsonConfig.useTypeOf) {
                    typeOf<HashMap<String, String>>().javaType
                } else {
                    object : TypeToken<HashMap<String, String>>() {}.type
                }
                // If fromJson throws the caught type or returns something other than a HashMap,
                // map stays null, and bindBubble is still posted and receives null.
                map = GsonProtectorUtils.fromJson(gson, leBaseData, type) as? HashMap<String, String>
            } catch (e: s) {
            }
            QuickViewUtils.post({
                map.bindBubble(this, bubbleData)
            }, this)
        }
    }

    fun bindIcon(smartImageView: SmartImageView, iconData: ECImage?, darkIconData: ECImage?) {
        // 暗黑模式切换
        val isNight = ServiceManager.get().getService(ILiveOuterService::class.java).isDarkMode(context)
        // With no image for the current mode the method returns before touching layout params, so
        // the view keeps its previous size and image.
        val data = (if (isNight) darkIconData else iconData) ?: return

        // 动态调整ImageView尺寸
        val lp = smartImageView.layoutParams as ViewGroup.LayoutParams
        // The image's width and height are taken as dp and converted to pixels before the layout
        // params are applied.
        lp.width = UIUtils.dpToPx(data.width)
        lp.height = UIUtils.dpToPx(data.height)
        QuickViewUtils.applyLayout(smartImageView, lp)

        // 加载图标
        val request = ImageLoadHelper.load(data.url)
        request.targetView = smartImageView
        QuickViewUtils.display(request)
    }
}
