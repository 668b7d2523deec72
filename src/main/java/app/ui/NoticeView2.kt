/*
 * Builds a notice banner from an inflated layout. The constructor fills the title, content, icon
 * and close image from XML attributes, styles the background and then recycles the attribute
 * array. Private getters reach child views through DeferredValue2 holders and back the public
 * setters and listener hooks. A separate set of *FromXml accessors keeps its own nullable cache of
 * child views found by ID.
 */
package app.ui

import app.listener.CloseClickListener
import app.listener.ContentClickListener

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS559S0100000_32

class NoticeView2(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {
    /**
     * Each holder's value is cast by a private getter below, so a value of the wrong type throws
     * there.
     */
    val titleTextLazy: DeferredValue2 = LazyFactory2.create(AwS559S0100000_32(this, 328))
    val titleContextLazy: DeferredValue2 = LazyFactory2.create(AwS559S0100000_32(this, 326))
    val iconImageLazy: DeferredValue2 = LazyFactory2.create(AwS559S0100000_32(this, 324))
    val closeImageLazy: DeferredValue2 = LazyFactory2.create(AwS559S0100000_32(this, 323))
    val noticeRootLazy: DeferredValue2 = LazyFactory2.create(AwS559S0100000_32(this, 325))
    /**
     * Cache for the *FromXml accessors: null means not yet found, and the matching setter
     * overwrites it directly.
     */
    var tvTitleView: TuxTextView? = null
    var tvContentView: TuxTextView? = null
    var iconImageView: PlainCornerView? = null
    var closeImageView: IconView? = null
    var noticeRootView: LinearLayout? = null

    init {
        // Inflating first attaches the layout's children to this view, so ID lookups made
        // afterwards can find them.
        View.inflate(context, R.layout.dae, this)
        val obtainStyledAttributes: TypedArray = context.obtainStyledAttributes(attrs, styleable.NoticeView)

        val iconImage: Drawable? = obtainStyledAttributes.getDrawable(styleable.NoticeView_iconImage)
        // Drawables are set only when the attribute is present, so a missing attribute leaves
        // whatever the layout supplies.
        if (iconImage != null) {
            getIconImage().setImageDrawable(iconImage)
        }
        val closeImage: Drawable? = obtainStyledAttributes.getDrawable(styleable.NoticeView_closeImage)
        if (closeImage != null) {
            getCloseImage().setImageDrawable(closeImage)
        }
        getTitleText().setText(ViewUtils5.readText(obtainStyledAttributes, styleable.NoticeView_titleText))
        getTitleContext().setText(ViewUtils5.readText(obtainStyledAttributes, styleable.NoticeView_titleContent))
        // The content color is applied unconditionally and replaces any color the layout gave the
        // content text.
        getTitleContext().setTextColor(ColorResolver2.getColor(getContext(), R.color.d_))
        // Falls back to R.color.ao when the view's XML gives no noticeBackgroundColor.
        val color = obtainStyledAttributes.getColor(styleable.NoticeView_noticeBackgroundColor,
                ColorResolver2.getColor(getContext(), R.color.ao))

        // Recycled only after the last attribute read, because the TypedArray must not be used
        // after this call.
        obtainStyledAttributes.recycle()
        NoticeStyler.applyBackground(color, DensityUtils2.dpToPx(4.0, context),
                ColorResolver2.getColor(getContext(), R.color.d0), DensityUtils2.dpToPx(12.0, context), 0, 2, this)
        ViewUtils5.applyClickListener(getNoticeRoot(), NoOpClickListener73.INSTANCE)
    }

    /**
     * Casts the holder's value with no null check, so a null or non-IconView value throws.
     */
    private fun getCloseImage(): IconView {
        return closeImageLazy.value as IconView
    }

    private fun getIconImage(): PlainCornerView {
        return iconImageLazy.value as PlainCornerView
    }

    private fun getNoticeRoot(): LinearLayout {
        return noticeRootLazy.value as LinearLayout
    }

    private fun getTitleContext(): TuxTextView {
        return titleContextLazy.value as TuxTextView
    }

    private fun getTitleText(): TuxTextView {
        return titleTextLazy.value as TuxTextView
    }

    fun getCloseImageFromXml(): IconView? {
        // Searches for R.id.dq9 only while the cache is null. A found view is stored, but a null
        // result leaves the cache empty, so the next call searches again.
        val view = closeImageView ?: findViewById<IconView>(R.id.dq9).also { closeImageView = it }
        return view as IconView?
    }

    fun getIconImageFromXml(): PlainCornerView? {
        val view = iconImageView ?: findViewById<PlainCornerView>(R.id.jlp).also { iconImageView = it }
        return view as PlainCornerView?
    }

    fun getNoticeRootFromXml(): LinearLayout? {
        val view = noticeRootView ?: findViewById<LinearLayout>(R.id.osu).also { noticeRootView = it }
        return view as LinearLayout?
    }

    fun getTvContentFromXml(): TuxTextView? {
        val view = tvContentView ?: findViewById<TuxTextView>(R.id.yne).also { tvContentView = it }
        return view as TuxTextView?
    }

    fun getTvTitleFromXml(): TuxTextView? {
        val view = tvTitleView ?: findViewById<TuxTextView>(R.id.znl).also { tvTitleView = it }
        return view as TuxTextView?
    }

    /**
     * Replaces the cached view without touching the view hierarchy. Later getCloseImageFromXml
     * calls return this value, or search again if it is null.
     */
    fun setCloseImageFromXml(closeImage: IconView?) {
        closeImageView = closeImage
    }

    /**
     * The callback is wrapped in a ContentClickListener and attached to the content text view, not
     * to the notice root.
     */
    fun setContentClickListener(function: () -> Unit) {
        ViewUtils5.setTextClickListener(getTitleContext(), ContentClickListener(function, 37))
    }

    fun setIconImage(drawable: Drawable?) {
        getIconImage().setImageDrawable(drawable)
    }

    fun setIconImageFromXml(iconImage: PlainCornerView?) {
        iconImageView = iconImage
    }

    fun setNoticeRootFromXml(layout: LinearLayout?) {
        noticeRootView = layout
    }

    /**
     * The callback is wrapped in a CloseClickListener on the close image, reached through the
     * DeferredValue2 holder rather than the *FromXml cache.
     */
    fun setOnCloseClickListener(function: () -> Unit) {
        ViewUtils5.setImageClickListener(getCloseImage(), CloseClickListener(function, 82))
    }

    /**
     * Passing null clears the content text.
     */
    fun setTitleContent(charSequence: CharSequence?) {
        getTitleContext().text = charSequence
    }

    fun setTitleText(charSequence: CharSequence?) {
        getTitleText().text = charSequence
    }

    fun setTvContentFromXml(view: TuxTextView?) {
        tvContentView = view
    }

    fun setTvTitleFromXml(view: TuxTextView?) {
        tvTitleView = view
    }
}
