/*
 * Renders one line of an order summary, all inflated from a layout into this FrameLayout. The line
 * has a title row with optional icons, a description with an optional image, a struck-through
 * original price and a list of OspSubItem breakdown rows. Each child view is found on first access
 * through a getter and cached in a private nullable field, and a setter can replace that cached
 * view. The two sub-list binders rebuild the list on every call. When
 * ECOspUIStubConfig.stubEnabled is on, removed rows go into a shared queue, and later binds reuse
 * them instead of creating new ones.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.ecommerce.clicks.ClickHandler
import app.ecommerce.clicks.ClickListener
import app.ecommerce.clicks.ViewClickNoop
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillItem
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECOspUIStubConfig
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedList

class OspSummaryItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs, DEFAULT_FLAGS) {
    var subItemIsExpand = false
    /**
     * Pool of detached rows shared by bindSubItemsWithPopup and setSubItem. Rows are added at the
     * tail and taken from the head, so they are reused in the order they were removed. Rows that
     * are not reused stay queued for the next bind; for example, 5 removed rows and a 3-item list
     * leave 2 in the queue.
     */
    private val recycledSubItems = LinkedList<OspSubItem>()

    init {
        PaymentPagePreloader.inflate(context, R.layout.b4f, this, true)
    }

    private var titleView: TuxTextView? = null
    private var descView: TuxTextView? = null
    private var subDescView: TuxTextView? = null
    private var originalPriceView: TuxTextView? = null
    private var titleIconView: TuxIconView? = null
    private var subListView: LinearLayout? = null
    private var descImgView: SmartImageView? = null
    private var descIconView: TuxIconView? = null
    private var arrowView: TuxIconView? = null
    private var iconView: SmartImageView? = null
    private var titleRightIconView: TuxIconView? = null
    private var titleLayoutView: LinearLayout? = null

    // Views are looked up lazily once and cached afterwards.
    var titleFromXml: TuxTextView
        get() = titleView ?: findViewById<TuxTextView>(R.id.title).also { titleView = it }
        set(value) {
            titleView = value
        }
    var descFromXml: TuxTextView
        get() = descView ?: findViewById<TuxTextView>(R.id.desc).also { descView = it }
        set(value) {
            descView = value
        }
    var subDescFromXml: TuxTextView
        get() = subDescView ?: findViewById<TuxTextView>(R.id.vs1).also { subDescView = it }
        set(value) {
            subDescView = value
        }
    var defaultOspSummaryItemOriginalPriceFromXml: TuxTextView
        get() = originalPriceView ?: findViewById<TuxTextView>(R.id.f8t).also { originalPriceView = it }
        set(value) {
            originalPriceView = value
        }
    var defaultOspSummaryItemTitleIconFromXml: TuxIconView
        get() = titleIconView ?: findViewById<TuxIconView>(R.id.f8v).also { titleIconView = it }
        set(value) {
            titleIconView = value
        }
    var defaultOspSummaryItemSubListFromXml: LinearLayout
        get() = subListView ?: findViewById<LinearLayout>(R.id.f8u).also { subListView = it }
        set(value) {
            subListView = value
        }
    var descImgFromXml: SmartImageView
        get() = descImgView ?: findViewById<SmartImageView>(R.id.fbb).also { descImgView = it }
        set(value) {
            descImgView = value
        }
    var descIconFromXml: TuxIconView
        get() = descIconView ?: findViewById<TuxIconView>(R.id.fb4).also { descIconView = it }
        set(value) {
            descIconView = value
        }
    var ivArrowFromXml: TuxIconView
        get() = arrowView ?: findViewById<TuxIconView>(R.id.ksz).also { arrowView = it }
        set(value) {
            arrowView = value
        }
    var iconFromXml: SmartImageView
        get() = iconView ?: findViewById<SmartImageView>(R.id.ji4).also { iconView = it }
        set(value) {
            iconView = value
        }
    var titleRightIconFromXml: TuxIconView
        get() = titleRightIconView ?: findViewById<TuxIconView>(R.id.xcp).also { titleRightIconView = it }
        set(value) {
            titleRightIconView = value
        }
    var titleLayoutFromXml: LinearLayout
        get() = titleLayoutView ?: findViewById<LinearLayout>(R.id.x_x).also { titleLayoutView = it }
        set(value) {
            titleLayoutView = value
        }

    /**
     * Hides the title icon and sets an 8dp top margin on the title. The sub-list is hidden only
     * when the stub flag is on; with the flag off it keeps its current visibility.
     */
    fun resetTitleState() {
        applyVisibility(GONE, defaultOspSummaryItemTitleIconFromXml)
        if (ECOspUIStubConfig.stubEnabled) {
            defaultOspSummaryItemSubListFromXml.hideView()
        }
        titleFromXml.setTopMargin(8.dp.toSize())
    }

    fun getTitleText(): String = titleFromXml.text.toString()

    fun setTitleText(text: String) {
        titleFromXml.text = text
    }

    fun setTitleColor(color: Int) {
        titleFromXml.setTextColor(color)
    }

    fun setTitleColorRes(colorRes: Int) {
        titleFromXml.setTextColorRes(colorRes)
    }

    fun setTitleFont(tuxFont: Int) {
        titleFromXml.setTuxFont(tuxFont)
    }

    fun setTitleLayoutHeight(height: Int) {
        titleLayoutFromXml.setLayoutHeight(height)
    }

    fun setDescText(text: String?) {
        descFromXml.text = text
    }

    fun setDescColorRes(colorRes: Int) {
        descFromXml.setTextColorRes(colorRes)
    }

    fun setDescColor(color: Int) {
        descFromXml.setTextColor(color)
    }

    fun setDescFont(tuxFont: Int) {
        descFromXml.setTuxFont(tuxFont)
    }

    /**
     * The image view is made visible before the load, even when url is null. A null url is
     * replaced by a one-space string, so the factory always receives a non-null value.
     */
    fun setDescImage(url: String?) {
        updateVisibility(VISIBLE, descImgFromXml)
        val request = ImageRequestFactory.fromUrl(url ?: " ")
        request.targetView = descImgFromXml
        request.load()
    }

    fun setDescImageAlpha(alpha: Float) {
        // Skips the call when the alpha already matches, so repeated binds with the same value do
        // nothing.
        if (descImgFromXml.alpha == alpha) return
        descImgFromXml.applyAlpha(alpha)
    }

    fun bindOriginalPrice(textFont: Int?, textColor: Int?, originalPrice: String?) {
        // A null or empty price hides the view. A non-empty price shows it and sets text, font and
        // colour on every call, which overwrites values from an earlier bind.
        if (isNotEmpty(originalPrice)) {
            changeVisibility(VISIBLE, defaultOspSummaryItemOriginalPriceFromXml)
            defaultOspSummaryItemOriginalPriceFromXml.setText(originalPrice)
            defaultOspSummaryItemOriginalPriceFromXml.setTuxFont(resolveStatusFont(textFont, null))
            defaultOspSummaryItemOriginalPriceFromXml.setTextColorRes(
                resolveStatusAttr(
                    textColor,
                    null
                )
            )
            // setFlags replaces the whole flag set with strike-through alone, which clears
            // anti-aliasing. The next line turns anti-aliasing back on, so the two calls must stay
            // in this order.
            defaultOspSummaryItemOriginalPriceFromXml.getPaint()
                .setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            defaultOspSummaryItemOriginalPriceFromXml.getPaint().setAntiAlias(true)
        } else {
            defaultOspSummaryItemOriginalPriceFromXml.hideView()
        }
    }

    fun setSubDescText(text: String?) {
        subDescFromXml.switchVisibility(VISIBLE)
        subDescFromXml.text = text
    }

    /**
     * Null and empty text both hide the view. Any other text goes through setSubDescText, which
     * makes the view visible again.
     */
    fun setSubDescTextOrGone(text: String?) {
        if (text.isNullOrEmpty()) {
            subDescFromXml.hideView()
        } else {
            setSubDescText(text)
        }
    }

    fun setTitleRightIcon(colorRes: Int, icon: Int?) {
        if (icon == null) {
            titleRightIconFromXml.setViewVisibility(View.GONE)
        } else {
            titleRightIconFromXml.setViewVisibility(View.VISIBLE)
            titleRightIconFromXml.setIconRes(icon)
            titleRightIconFromXml.setTintColor(colorRes)
        }
    }

    fun setArrowVisible(visible: Boolean) {
        ivArrowFromXml.setViewVisibility(if (visible) VISIBLE else GONE)
    }

    fun setIcon(iconModel: ImageUrlModel?, address: String?) {
        // The icon is shown only when both the image model and the address are present; if either
        // is null, the view is hidden instead.
        if (iconModel != null && address != null) {
            updateVisibility(VISIBLE, iconFromXml)
            val request = ImageRequestFactory.fromModel(iconModel)
            request.targetView = iconFromXml
            request.load()
            // When the icon is clicked, the listener passes this call's address to webView.
            iconFromXml.setThrottledClickListener {
                webView(address)
            }
        } else {
            iconFromXml.hideView()
        }
    }

    fun bindSubItemsWithPopup(
        fragment: Fragment?,
        subList: List<BillItem>?
    ) {
        // A null list hides the container and leaves its current rows in place. An empty list
        // clears the rows and then shows the container with no rows.
        if (subList == null) {
            applyVisibility(GONE, defaultOspSummaryItemSubListFromXml)
        } else {
            if (ECOspUIStubConfig.stubEnabled) {
                // Detach the current rows and keep them for reuse.
                defaultOspSummaryItemSubListFromXml.let {
                    // Detaching index 0 until childCount reaches zero removes every child without
                    // indices shifting under the loop. Only OspSubItem children are queued; any
                    // other view is dropped.
                    while (it.childCount > 0) {
                        val itemView = it.getChildAt(0)
                        itemView.toggleFromSuperView(it)
                        if (itemView is OspSubItem) {
                            recycledSubItems.add(itemView)
                        }
                    }
                }
            } else {
                // With the flag off, no rows enter the pool, so each row below is a new OspSubItem
                // unless rows are still queued from an earlier bind with the flag on.
                defaultOspSummaryItemSubListFromXml.removeAllChildViews()
            }

            applyVisibility(VISIBLE, defaultOspSummaryItemSubListFromXml)
            defaultOspSummaryItemSubListFromXml.setPaddingTop(14.dp.toSize())

            subList.forEach { bean ->
                val item = recycledSubItems.pollFirstOrNull() ?: OspSubItem(context)

                // Rich text takes precedence over the plain name. A missing name falls back to an
                // empty title, so a reused row does not keep its earlier text.
                if (bean.itemNameRichText != null) {
                    item.setRichTextTitle(bean.itemNameRichText)
                } else {
                    item.setTitle(bean.itemName ?: "")
                }
                item.setTitleColorRes(resolveStatusAttr(bean.itemTextColor, null))
                item.setTitleFont(71)

                item.setDesc(bean.itemPrice?.priceStr ?: "")
                item.setDescColorRes(resolveStatusAttr(bean.itemPrice?.priceTextColor, null))
                item.setDescFont(71)
                // The icon and click handling are reset before the popup check, because a reused
                // row may still carry the icon and listener from its earlier bean.
                item.bindSubInfoIcon(Color.BLACK, null)
                item.setThrottledClickListener(ViewClickNoop())
                // hasPopup is nullable, so only an explicit true adds the info icon. A popupStyle
                // that matches neither branch leaves the icon shown but keeps the no-op click.
                if (bean.hasPopup == true) {
                    val color = R.attr.a0t
                    item.bindSubInfoIcon(ThemeUtils.resolveThemeAttr(color, item.context), R.raw.icon_info_circle)
                    if (bean.popupStyle == PopupStyle.WITH_BUTTON.value) {
                        item.setThrottledClickListener(ClickListener(item, bean.toSummaryBillItem(), fragment, null))
                    } else if (bean.popupStyle == PopupStyle.IMAGE_LIST.value) {
                        item.setThrottledClickListener(ClickHandler(bean.toSummaryBillItem(), fragment, item))
                    }
                }

                defaultOspSummaryItemSubListFromXml.addView(
                    item,
                    LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 32.dp.toSize())
                )
            }
        }
    }

    /**
     * Same rebuild as bindSubItemsWithPopup, but rows wrap their content with a 15dp top margin
     * and no container padding. Only the title, description and their colours are set, so a reused
     * row keeps any font from an earlier bindSubItemsWithPopup. Its info icon and click handling
     * are dropped.
     */
    fun setSubItem(subList: List<BillItem>?) {
        if (subList == null) {
            applyVisibility(GONE, defaultOspSummaryItemSubListFromXml)
        } else {
            if (ECOspUIStubConfig.stubEnabled) {
                // Detach the current rows and keep them for reuse.
                defaultOspSummaryItemSubListFromXml.let {
                    while (it.childCount > 0) {
                        val itemView = it.getChildAt(0)
                        itemView.toggleFromSuperView(it)
                        if (itemView is OspSubItem) {
                            recycledSubItems.add(itemView)
                        }
                    }
                }
            } else {
                defaultOspSummaryItemSubListFromXml.removeAllChildViews()
            }

            // No top padding is set here, so any 14dp padding left by an earlier
            // bindSubItemsWithPopup call stays on the container.
            applyVisibility(VISIBLE, defaultOspSummaryItemSubListFromXml)

            // A row taken from the pool is added again with new layout params, which replace its
            // earlier fixed 32dp height.
            subList.forEach { bean ->
                val item = recycledSubItems.pollFirstOrNull() ?: OspSubItem(context)

                if (bean.itemNameRichText != null) {
                    item.setRichTextTitle(bean.itemNameRichText)
                } else {
                    item.setTitle(bean.itemName ?: "")
                }
                item.setTitleColorRes(resolveStatusAttr(bean.itemTextColor, null))
                item.setDesc(bean.itemPrice?.priceStr ?: "")
                item.setDescColorRes(resolveStatusAttr(bean.itemPrice?.priceTextColor, null))
                item.bindSubInfoIcon(Color.BLACK, null)
                item.setThrottledClickListener(ViewClickNoop())

                val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    // toInt drops the fraction of the converted value; for example, 15dp at a
                    // density of 2.625 gives 39.375, which becomes a 39px margin.
                    this.topMargin = dpToPx(15f, context).toInt()
                }
                defaultOspSummaryItemSubListFromXml.addView(item, params)
            }
        }
    }

    companion object {
        /**
         * Passed to FrameLayout as defStyleAttr, where 0 means no default style attribute is
         * looked up.
         */
        private const val DEFAULT_FLAGS = 0
    }
}
