package app.ui

import android.content.Context
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.base.model.UrlModel

/**
 * The view helpers of the app's pages: margins, padding, sizes and visibility of a view, a step
 * run before the next draw or after the next layout, a text view's layout, the view's place on
 * screen, and the app's context and strings.
 */
object ViewLayoutUtils {
    /**
     * Sets the margins that are given; a null one keeps its value. Start and end are the relative
     * margins where [relative] is set, else the left and right ones.
     */
    @JvmStatic
    @JvmOverloads
    fun updateMargins(
        view: View?,
        start: Int? = null,
        top: Int? = null,
        end: Int? = null,
        bottom: Int? = null,
        relative: Boolean = false
    ) {
        val lp = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (relative) {
            start?.let { lp.marginStart = it }
            end?.let { lp.marginEnd = it }
        } else {
            start?.let { lp.leftMargin = it }
            end?.let { lp.rightMargin = it }
        }
        top?.let { lp.topMargin = it }
        bottom?.let { lp.bottomMargin = it }
        view.layoutParams = lp
    }

    /** The form with a mask: a set bit i leaves the i-th value (start, top, end, bottom, relative) out. */
    @JvmStatic
    fun updateMargins(
        view: View?,
        start: Int?,
        top: Int?,
        end: Int?,
        bottom: Int?,
        relative: Boolean,
        mask: Int
    ) {
        updateMargins(
            view,
            if (mask and 1 != 0) null else start,
            if (mask and 2 != 0) null else top,
            if (mask and 4 != 0) null else end,
            if (mask and 8 != 0) null else bottom,
            if (mask and 16 != 0) false else relative
        )
    }

    /** Sets the padding that is given (start, top, end, bottom); a null one keeps its value. */
    @JvmStatic
    @JvmOverloads
    fun updatePadding(
        view: View?,
        start: Int? = null,
        top: Int? = null,
        end: Int? = null,
        bottom: Int? = null
    ) {
        view ?: return
        view.setPaddingRelative(
            start ?: view.paddingStart,
            top ?: view.paddingTop,
            end ?: view.paddingEnd,
            bottom ?: view.paddingBottom
        )
    }

    /** The form with a mask: a set bit i leaves the i-th value (start, top, end, bottom) out. */
    @JvmStatic
    fun updatePadding(view: View?, start: Int?, top: Int?, end: Int?, bottom: Int?, mask: Int) {
        updatePadding(
            view,
            if (mask and 1 != 0) null else start,
            if (mask and 2 != 0) null else top,
            if (mask and 4 != 0) null else end,
            if (mask and 8 != 0) null else bottom
        )
    }

    /** The start margin (the extra space before the view in its row). */
    @JvmStatic
    fun updateMargin(margin: Int, view: View?) {
        updateMargins(view, start = margin, relative = true)
    }

    /** The end margin, as an offset from the edge that the view is tied to. */
    @JvmStatic
    fun applyOffset(offset: Int, view: View?) {
        updateMargins(view, end = offset, relative = true)
    }

    @JvmStatic
    @JvmOverloads
    fun setTopMargin(margin: Int, view: View?, relayout: Boolean = true) {
        val lp = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        lp.topMargin = margin
        if (relayout) view.layoutParams = lp
    }

    @JvmStatic
    fun setBottomMargin(margin: Int, view: View?) {
        updateMargins(view, bottom = margin)
    }

    /** Places the view below an anchor of the given height: its top margin is that height. */
    @JvmStatic
    fun adjustForHeight(height: Int, view: View?) {
        setTopMargin(height, view)
    }

    @JvmStatic
    fun setHeight(height: Int, view: View?) {
        val lp = view?.layoutParams ?: return
        lp.height = height
        view.layoutParams = lp
    }

    @JvmStatic
    fun setSize(width: Int, height: Int, view: View?) {
        val lp = view?.layoutParams ?: return
        lp.width = width
        lp.height = height
        view.layoutParams = lp
    }

    @JvmStatic
    fun setLayoutParams(view: View?, params: ViewGroup.LayoutParams?) {
        if (view != null && params != null) view.layoutParams = params
    }

    /** Asks for a new layout pass before the view takes new layout params. */
    @JvmStatic
    fun prepareLayoutUpdate(view: View?) {
        view?.requestLayout()
    }

    /** A view that takes clicks reads as a button to accessibility services. */
    @JvmStatic
    fun adjust(view: View?) {
        view?.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = Button::class.java.name
            }
        }
    }

    @JvmStatic
    fun setVisible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        setVisibleOrGone(view, visible)
    }

    @JvmStatic
    fun setVisibleOrGone(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Runs [block] once, just before the view's next draw. */
    @JvmStatic
    fun runOnPreDraw(view: View?, block: Function0<*>) {
        view ?: return
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                block.invoke()
                return true
            }
        })
    }

    /** Runs [runnable] once the view is laid out: now if it is, else after its next layout. */
    @JvmStatic
    fun postOnLayout(view: View?, runnable: Runnable) {
        doOnLayout(view) { runnable.run() }
    }

    @JvmStatic
    fun doOnLayout(view: View?, action: (View) -> Unit) {
        view ?: return
        if (view.isLaidOut && !view.isLayoutRequested) {
            action(view)
            return
        }
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                action(v)
            }
        })
    }

    /** The view's bounds on screen. */
    @JvmStatic
    fun getViewRect(view: View?): Rect {
        if (view == null) return Rect()
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    /** The layout of the text view's text at the given width, with its paint and spacing. */
    @JvmStatic
    fun buildLayout(textView: TextView, width: Int): Layout {
        val text: CharSequence = textView.text ?: ""
        return StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, maxOf(width, 0))
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()
    }

    @JvmStatic
    fun buildStaticLayout(width: Int, textView: TextView?, text: CharSequence?): StaticLayout? {
        if (textView == null || text == null) return null
        return StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, maxOf(width, 0))
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()
    }

    /** Shows a url model's image: an avatar view takes it; no image engine is linked for others. */
    @JvmStatic
    fun bindImage(view: ImageView?, model: UrlModel?) {
        if (view is AvatarView5 && model != null) view.load(ImageUrlFactory.toImageUrlModel(model))
    }

    @JvmStatic
    fun isRtl(context: Context?): Boolean =
        context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL

    @JvmStatic
    fun getAppContext(): Context? = AppContext.getContext()

    @JvmStatic
    fun getString(resId: Int): String = AppContext.getContext().getString(resId)
}
