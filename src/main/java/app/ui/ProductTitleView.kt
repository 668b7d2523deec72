/*
 * Shows a product title with share and favorite icons. The click listeners set up at init forward
 * clicks to an optional listener. bindData does nothing visible when the data equals the last
 * bound value. Under one config, it also skips rebinding the title text when neither the title nor
 * the tags changed. The favorite state lives in a property whose setter swaps the icon, and the
 * methods other than the view accessors report their own usage.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

/**
 * 显示商品标题、分享按钮和收藏按钮的视图.
 */
internal class ProductTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var productTitleTv: TitleTextView? = null
    private var shareIcon: TuxIconView? = null
    private var favoriteIcon: TuxIconView? = null
    private var listener: LockUpBadgeLifecycleListener? = null
    /**
     * -1 is the unset value, and hasExpanded requires it to be something else.
     */
    private var expandedLines = -1
    private val isSetUp = true

    /**
     * The last data passed to bindData. It is compared against new data and read lazily by
     * exposure tracking.
     */
    private var boundData: ProductTitleData? = null

    init {
        inflate(context.layoutInflater, R.layout.au9, this, true)

        getShareIconFromXml().setClickListener {
            listener?.onShareClick()
        }

        getFavoriteIconFromXml().setClickListener {
            // The state flips before the listener is called, so the listener receives the new
            // value, and the setter updates the icon.
            isFavorite = !isFavorite
            listener?.onFavoriteClick(isFavorite)
        }

        getProductTitleTvFromXml().setClickListener {
            listener?.onTitleClick()
        }

        // The lambda reads boundData when the event fires, so it sees the latest bind rather than
        // the null present at init.
        getShareIconFromXml()?.accessibilityExposureOnce(ShowEvent(), { boundData }) { }
        reportCodeUsage("ProductTitleView", "init")
    }

    fun setTitleMaxLine(maxLines: Int) {
        reportCodeUsage("ProductTitleView", "setTitleMaxLine")
        getProductTitleTvFromXml().setMaxLines(maxLines)
    }

    fun getMaxLine(): Int {
        reportCodeUsage("ProductTitleView", "getMaxLine")
        return getProductTitleTvFromXml().maxLines
    }

    fun hasExpanded(): Boolean {
        reportCodeUsage("ProductTitleView", "hasExpand")
        // Expanded means both an unlimited line count and a set expandedLines value.
        return getProductTitleTvFromXml().maxLines == Int.MAX_VALUE &&
                expandedLines != -1
    }

    fun setListener(l: LockUpBadgeLifecycleListener) {
        reportCodeUsage("ProductTitleView", "setListener")
        listener = l
    }

    fun getFavoriteBtn(): View {
        reportCodeUsage("ProductTitleView", "getFavoriteBtn")
        return getFavoriteIconFromXml()
    }

    fun bindData(data: ProductTitleData, uiVariant: Int?) {
        reportCodeUsage("ProductTitleView", "bindData")
        // Equality goes through ProductTitleData's equals, so equal data skips all UI work,
        // including onShown.
        if (data != boundData) {
            val config = FavoriteConfig.current()
            // With both flags on, the text is rebound only when the title or the tags differ. For
            // example, the same title and tags with only isFavorite changed skip bindText but
            // still update the favorite icon.
            if (config.favoriteOpt && config.fixInfoFlash) {
                if (data.title == boundData?.title) {
                    if (data.tags != boundData?.tags) {
                        getProductTitleTvFromXml().bindText(
                            data.title,
                            data.tags,
                            null
                        )
                    }
                } else {
                    getProductTitleTvFromXml().bindText(
                        data.title,
                        data.tags,
                        null
                    )
                }
            } else {
                getProductTitleTvFromXml().bindText(
                    data.title,
                    data.tags,
                    null
                )
            }
            // A null isFavorite hides the button; otherwise the button is shown and the setter
            // picks the filled or outline icon.
            if (data.isFavorite == null) {
                getFavoriteBtn().visibility = View.GONE
            } else {
                getFavoriteBtn().visibility = View.VISIBLE
                isFavorite = data.isFavorite
            }

            if (uiVariant.isPdpDesignVariant) {
                getProductTitleTvFromXml().setTextColorRes(R.attr.a0r)
            }

            // This is called only when the data actually changed.
            listener?.onShown()
        }
        boundData = data
    }

    private var isFavorite = false
        /**
         * Each assignment, including the init toggle, updates the icon resource at once.
         */
        private set(isFavorite) {
            field = isFavorite
            getFavoriteIconFromXml().setIconRes(if (isFavorite) R.raw.icon_bookmark_fill else R.raw.icon_bookmark)
        }

    /**
     * The view is looked up once and cached, and a view set through setProductTitleTvFromXml takes
     * precedence over the lookup.
     */
    fun getProductTitleTvFromXml(): TitleTextView {
        return productTitleTv ?: findViewById<TitleTextView>(R.id.raw).also {
            productTitleTv = it
        }
    }

    fun getShareIconFromXml(): TuxIconView {
        return shareIcon ?: findViewById<TuxIconView>(R.id.ubu).also {
            shareIcon = it
        }
    }

    fun getFavoriteIconFromXml(): TuxIconView {
        return favoriteIcon ?: findViewById<TuxIconView>(R.id.h_w).also {
            favoriteIcon = it
        }
    }

    /**
     * These setters replace the cached views, so the getters return the given views instead of
     * searching the layout.
     */
    fun setProductTitleTvFromXml(tv: TitleTextView) {
        productTitleTv = tv
    }

    fun setShareIconFromXml(icon: TuxIconView) {
        shareIcon = icon
    }

    fun setFavoriteIconFromXml(icon: TuxIconView) {
        favoriteIcon = icon
    }
}
