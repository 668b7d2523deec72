/*
 * Binds an InboxRecommendGroupBannerItem to a banner row in a RecyclerView. onItemChanged stores
 * the item, wires the clicks, loads the cover and fills the title. A click on the whole row calls
 * acknowledgeNotice, which runs the item's dismiss listener and sends an ack in the background. A
 * click on the inner target opens the item's schema URL. The stored item is the state these share,
 * so onItemChanged must run before any click is handled.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.saas.host.api.im.model.GroupRecShowInfo
import com.ss.android.ugc.aweme.im.saas.host.api.im.model.NoticeAckPayload
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InboxRecommendGroupBannerVH(val view: View) : RecyclerView.ViewHolder(view),
    IndexedCallback<InboxRecommendGroupBannerItem>, TitleProvider {

    /**
     * The click handlers read this when the click happens, not when they are set, so they always
     * act on the most recently bound item.
     */
    var item: InboxRecommendGroupBannerItem? = null

    /**
     * Each view is looked up once, on first use, and cached for the life of this holder.
     */
    private val clickTarget: View by lazy {
        view.findViewById(R.id.g5f)
    }

    private val coverImage by lazy {
        view.findViewById<BitmapImageView>(R.id.g5g)
    }

    private val titleView by lazy {
        view.findViewById<TuxTextView>(R.id.g5h)
    }

    override fun onItemChanged(position: Int, diffItem: DiffItem) {
        // Binding any other DiffItem type here throws ClassCastException.
        item = diffItem as InboxRecommendGroupBannerItem
        view.setClickListener {
            acknowledgeNotice()
        }

        clickTarget.setClickListener {
            val schemaUrl = item?.schemaUrl
            // A missing or blank URL makes this click do nothing.
            if (schemaUrl.isNullOrBlank()) {
                return@setClickListener
            }

            SmartRouter.buildRoute(view.context, schemaUrl).open()
        }

        titleView.setMinTextSize(9F)

        val coverUrl = item?.coverUrl
        // Without a cover URL, a placeholder is built from a 20dp tinted play icon and a 34x44dp
        // background with 6dp corners, combined into one LayerDrawable.
        if (coverUrl.isNullOrBlank()) {
            val iconDrawable: TuxIconDrawable = IconDrawableBuilder().apply {
                width = 20.dp.pixelSize
                height = 20.dp.pixelSize
                iconRes = R.raw.icon_play_rectangle_fill
                tint = resolveColorAttr(R.attr.a0z, view.context)
                tintAttr = R.attr.a0z
            }.build(view.context)
            val backgroundDrawable = BackgroundBuilder().apply {
                width = 34.dp.pixelSize
                height = 44.dp.pixelSize
                defaultColor = resolveColorAttr(R.attr.zc, view.context)
                cornerRadius = 6.dp
            }.build(view.context)
            val defaultCoverDrawable: LayerDrawable = layerDrawables(iconDrawable, backgroundDrawable)

            (coverImage as? ImageView)?.setImageDrawable(defaultCoverDrawable)
        } else {
            val request = ImageLoader.load(coverUrl)
            // This cast, unlike the one above, throws if the view is not a SmartImageView.
            request.target = coverImage as SmartImageView
            request.display()
        }

        item?.let { itemLocal ->
            itemLocal.msgTips?.let {
                // Only the first template is used. Example: tips "Join {{g}} now" with key "g" and
                // name "Cats" becomes "Join Cats now", and the color span covers indexes 5 to 9.
                var name = ""
                val tipsSpannable = SpannableStringBuilder(it.tips.orEmpty())
                val templates = it.template.orEmpty()
                if (!templates.isEmpty()) {
                    templates[0].let { template ->
                        name = template.name.orEmpty()
                        val checkKey = "{{${template.key}}}"
                        val startIndex = tipsSpannable.indexOf(checkKey)
                        if (startIndex >= 0) {
                            tipsSpannable.replace(startIndex, startIndex + checkKey.length, name)
                        }
                        val context: Context? = view.context
                        if (context != null) {
                            val color = resolveColorAttr(R.attr.a11, context)
                            if (color != null) {
                                val span = ForegroundColorSpan(color)
                                val endIndex = startIndex + name.length
                                // A missing placeholder leaves startIndex at -1; the failing span is ignored.
                                tipsSpannable.runCatching {
                                    setSpan(
                                        span,
                                        startIndex,
                                        endIndex,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        }
                    }
                }
                // The title is set only when the item has message tips.
                titleView.text = tipsSpannable
            }
        }
    }

    override fun getTitle(): String {
        return "InboxRecommendGroupBannerVH"
    }

    /**
     * The dismiss listener runs first, on the caller's thread. The ack carries the item's redId,
     * or an empty string when no item is bound, with the first two payload fields null. It is sent
     * on IO in a new scope whose handler ignores every exception, so the caller never waits on it
     * and a failed ack is silent.
     */
    fun acknowledgeNotice() {
        item?.dismissListener?.invoke()
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
        // The payload is serialized before launch, so the coroutine sends a fixed string even if
        // item changes later.
        val ackPayloadJson = GsonHelper.toJson(
            NoticeAckPayload(
                null,
                null,
                GroupRecShowInfo(item?.redId ?: "")
            )
        )
        CoroutineScopeFactory.scopeOf(Dispatchers.IO + JobFactory.newJob() + exceptionHandler).launch {
            NoticeService.ack(ackPayloadJson)
        }
    }
}
