/*
 * Displays a find-similar chip that inflates its own layout and gets a layered rounded background
 * at construction. bindData stores the entry parameters and resizes the per-tab shown flags. It
 * sends a show event at most once per tab index, then applies one of two size variants or hides
 * the view. reportEvent builds its payload from enterParams and currentIndex, so currentIndex must
 * be set before bindData for the right flag and rank to be used. The icon and text child views are
 * looked up on first use and cached.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.vision.model.PhotoSearchPdpEnterParams
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class FindSimilarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0) {

    /**
     * Source of every field in the event payload; while it is null, reportEvent sends nothing.
     */
    var enterParams: PhotoSearchPdpEnterParams? = null


    private var findSimilarIcon: TuxIconView? = null
    private var findSimilarText: TuxTextView? = null

    // 埋点需要
    var currentIndex: Int = 0

    // 确保view上屏数据有且只发一条
    private var shownTabFlags: BooleanArray = booleanArrayOf()

    /**
     * A null lookup result is stored as null, so the elvis falls through and the lookup is retried
     * on the next access.
     */
    private val findSimilarIconFromXml: TuxIconView?
        get() = findSimilarIcon ?: findViewById<TuxIconView>(R.id.hix).also {
            findSimilarIcon = it
        }

    private val findSimilarTextFromXml: TuxTextView?
        get() = findSimilarText ?: findViewById<TuxTextView>(R.id.hj5).also { findSimilarText = it }

    init {
        // The children are attached to this layout here, and the icon and text lookups below
        // depend on that.
        InflateHelper.inflate(context, R.layout.ap7, this, true)

        // 设置背景

        setBackground(
            GradientDrawableBuilder().apply {
                fillColorAttr = R.attr.yv
                cornerRadius = 20.dp()
            }.build(context).layerDrawable(
                ToolbarStyleConfig().apply {
                    themeAttr = R.attr.o_
                    strokeWidth = 2.dp()
                    cornerRadius = 12.dp()
                    paddingLeft = 20.dp()
                    bounds = Rect(
                        1.dp().toPx(),
                        1.dp().toPx(),
                        1.dp().toPx(),
                        1.dp().toPx()
                    )
                }.buildStyle(context)
            )
        )
    }

    /**
     * The rank is one-based: currentIndex 0 is reported as rank 1.
     */
    fun reportEvent(eventName: String) {
        enterParams?.let {
            val params = JSONObject()
            params.put("search_entrance", it.searchEntrance)
            params.put("page_name", it.pageName)
            params.put("raw_photo_source", "pdp_carousel_pic")
            params.put("enter_product_id", it.enterProductId)
            params.put("track_id", it.trackId)
            params.put("rank", currentIndex + 1)
            params.put("enter_from", "product_detail")
            params.put("enter_from_second", "product_detail")
            params.put("photo_search_module", "carousel_image_find_similar")
            params.put("photo_search_previous_page", "product_detail")
            EventReporter.report(eventName, params)
        }
    }


    fun bindData(
        enterParams: PhotoSearchPdpEnterParams?,
        isNeedShow: Boolean?,
        tabCount: Int
    ) {
        this.enterParams = enterParams
        // Resizing keeps the old flags by index, so a tab already reported is not reported again.
        // For example, [true,false] grown to 4 becomes [true,false,false,false], and shrunk to 1
        // becomes [true]. A tabCount of 0 gives an empty array, and then no show event can fire.
        if (shownTabFlags.size != tabCount) {
            shownTabFlags = BooleanArray(tabCount).apply {
                for (i in 0 until tabCount) {
                    // Inside apply, shownTabFlags still refers to the old array, because the
                    // property is only reassigned after apply returns.
                    this[i] = if (i < shownTabFlags.size) {
                        shownTabFlags[i]
                    } else {
                        false
                    }
                }
            }
        }

        // A null or false isNeedShow leaves the visibility as it was; it does not hide the view.
        if (isNeedShow == true) {
            setVisibility(View.VISIBLE)
            // getOrNull returns null for an out-of-range or negative index, so such an index
            // neither reports nor writes a flag.
            if (shownTabFlags.getOrNull(currentIndex) == false) {
                reportEvent("find_similar_tab_show")
                shownTabFlags[currentIndex] = true
            }
        }

        // Only variants 1 and 2 style the view. Any other value sets it to GONE after the VISIBLE
        // above, even if a show event was already sent.
        when (FindSimilarEnabled.variant) {
            1 -> {
                val margin = 8.dp().toPx()
                setPadding(margin, margin, margin, margin)
                findSimilarIconFromXml?.let {
                    it.setIconWidth(16.dp().toPx())
                    it.setIconHeight(16.dp().toPx())
                }
                findSimilarTextFromXml?.show()
            }

            2 -> {
                setPaddingWithGravity(
                    8.dp().toPx(),
                    6.dp().toPx(),
                    8.dp().toPx(),
                    6.dp().toPx(),
                    Gravity.CENTER_VERTICAL
                )
                findSimilarIconFromXml?.let {
                    it.setIconWidth(14.dp().toPx())
                    it.setIconHeight(14.dp().toPx())
                }
                findSimilarTextFromXml?.setVisibility(View.VISIBLE)
            }

            else -> {
                setVisibility(View.GONE)
            }
        }
    }

    /**
     * A view hidden as GONE, for example by an unhandled variant, is never brought back here.
     */
    fun showIfNotGone() {
        if (getVisibility() == View.GONE) {
            return
        }

        show()
    }
}
