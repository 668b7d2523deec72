/*
 * A custom FrameLayout inflates its layout in init and fills it on each bindData call, using an
 * image card item and styling values from a MonitorBridgeBase. The image height comes from one of
 * two paths. A fixed height also shows and wires the view_more row; otherwise the height follows
 * the image's height-to-width ratio across the padded screen width. DialogHost loads the image and
 * handles clicks on it. The top margin depends on the item after this one, and eventSent limits
 * the view_more exposure binding to one per instance.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import pdpstyle.MonitorBridgeBase

class ProductDescImageView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    @JvmField
    var eventSent: Boolean = false

    @JvmField
    var root: ProductDescImageView = this

    init {
        ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.aq4, this, true)
        root = this
    }

    fun bindData(
        i: ImageCardItem,
        index: Int,
        bridge: MonitorBridgeBase,
        dialogHost: DialogHost,
        getItem: (Int) -> Any?,
        refresh: () -> Unit,
    ) {
        val image = root.findViewById<SmartImageView>(R.id.e60)
        val cellPayload = CellPayload().apply {
            pageName = "pdp_detail"
            this.index = index
            this.image = i.image
        }

        // The same sidePadding goes in as the first padding argument and as paddingRight. The
        // ratio height below subtracts it twice to match.
        root.applyPadding(bridge.sidePadding().toInt(), paddingRight = bridge.sidePadding().toInt())

        bridge.cornerRadius()?.let { image.clipRoundCorner(it.toFloat()) }
        dialogHost.bindImage(i, image, i.image.uri)
        dialogHost.bindClick(i, image, cellPayload)

        root.findViewById<TextView>(R.id.view_more_text).text = root.context.getString(bridge.viewMoreTextRes())
        root.findViewById<TuxTextView>(R.id.view_more_text).setTextColorRes(bridge.viewMoreTextColorRes())
        root.findViewById<TuxIconView>(R.id.view_more_icon).setTintColorRes(bridge.viewMoreIconColorRes())

        val fixedHeight = i.fixedHeight
        val imageViewHeight: Int
        // The fixed-height path needs both useHeightRatio and a non-null fixedHeight; in any other
        // case the ratio path runs and view_more is hidden.
        if (i.useHeightRatio && fixedHeight != null) {
            val height = fixedHeight.toInt().toFloat()
            // A fixed height is never shorter than 120dp
            imageViewHeight = (if (height < 120f.dp) 120f.dp else fixedHeight).toInt()
            root.findViewById<View>(R.id.view_more).showView()
            if (!eventSent) {
                eventSent = true
                root.findViewById<View>(R.id.view_more).bindExposure(
                    ExposureParams(),
                    { extraParams["view_more_show"] = "1" },
                    { extraParams["exposure_element"] = "view_more" }
                )
            }
            // The posted block calls refreshMore first and only then binds the click action on
            // view_more.
            root.findViewById<View>(R.id.view_more).postWithLifecycle {
                dialogHost.refreshMore()
                root.findViewById<View>(R.id.view_more).bindAction(ActionParams()) {
                    extraParams["action_type"] = "click"
                }
            }
        } else {
            root.findViewById<View>(R.id.view_more).hideView()
            val productImage = i.image
            // Missing or zero sizes fall back to a square ratio
            val imageWidth =
                if (productImage.width == 0 || productImage.width == null) 100 else productImage.width ?: return
            // Each side falls back to 100 on its own, so a missing width with height 50 gives a
            // 100 by 50 ratio, half as tall as wide.
            val imageHeight =
                if (productImage.height != 0 && productImage.height != null) productImage.height ?: return else 100
            // Integer math multiplies before it divides: screen 1080, sidePadding 16 and image
            // 800x600 give (1080 - 32) * 600 / 800 = 786.
            imageViewHeight =
                (ScreenUtils.getScreenWidth() - bridge.sidePadding().toInt() * 2) * imageHeight / imageWidth
        }

        when (val layoutParams = image.layoutParams) {
            null -> ViewGroup.LayoutParams(-1, imageViewHeight)
            else -> image.apply {
                layoutParams.width = -1
                layoutParams.height = imageViewHeight
                ViewUtils.setLayoutParams(image, layoutParams)
            }
        }

        // A tap on root runs refresh first, then DialogHost.onClick with the item and this view.
        ViewUtils.setOnClickListener(View.OnClickListener {
            refresh()
            dialogHost.onClick(i, this)
        }, root)

        // The next item sets this view's top margin. A sub_title text uses subTitleGap, and an
        // image card uses imageGap, or 0 when its removeGap is the string "true". Anything else
        // uses defaultGap, including null past the end.
        when (val item = getItem(index + 1)) {
            is ProductTextVO if item.type == "sub_title" -> {
                setMarginTop(bridge.subTitleGap().toInt(), root)
            }

            is ImageCardItem if "image" == "image" -> {
                val gap = if (item.image.removeGap == "true") 0 else bridge.imageGap().toInt()
                setMarginTop(gap, root)
            }

            else -> setMarginTop(bridge.defaultGap().toInt(), root)
        }
    }

}
