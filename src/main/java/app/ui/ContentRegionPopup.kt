/*
 * A full-screen popup whose touchable area is its content view minus a set of excluded views. The
 * constructor inflates the layout and registers a global layout listener, so each layout pass
 * rebuilds the region from the current excluded list and hands it to the touchable region handler.
 * Callers set the list with setExcludedViews, and the change is applied on the next layout pass.
 * Every rectangle is measured on screen and shifted up by the status bar height.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.graphics.Region
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.ss.android.ugc.tiktok.lite.R

class ContentRegionPopup(private val context: Context) : ScenePopupWindow(context) {

    private var excludedViews: List<View>? = null

    val touchableRegionHandler by lazy { TouchableRegionHandler() }

    init {
        val root = ViewUtils.createRootLayout(context)
        val view = ViewUtils.inflate(R.layout.akx, root, null as ViewGroup?)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(BitmapDrawable())
        val observer = contentView.viewTreeObserver
        ViewUtils.addOnGlobalLayoutListener(
            observer,
            ViewTreeObserver.OnGlobalLayoutListener {
                touchableRegionHandler.setTouchableRegion(buildTouchRegion(excludedViews))
            },
        )
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // The value 0 is View.VISIBLE, so the content view is shown once the popup is placed.
        ViewUtils.setVisibility(contentView.findViewById<ContentView>(R.id.n40), 0)
    }

    fun setExcludedViews(views: List<View>?) {
        excludedViews = views
    }

    fun getScreenRect(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val w = view.right - view.left
        val h = view.bottom - view.top
        val statusBarHeight = ScreenUtils.getStatusBarHeight(context)
        val left = location[0]
        // Example: a view at screen y 300 with an 80 px status bar gets top 220, while width and
        // height come from its layout bounds.
        val top = location[1] - statusBarHeight
        return Rect(left, top, left + w, top + h)
    }

    fun buildTouchRegion(excludedViews: List<View>?): Region? {
        // A null or empty list gives null rather than an empty region.
        if (excludedViews == null || excludedViews.isEmpty()) return null
        val touchRegion = Region()
        val decorView = contentView
        if (decorView != null) {
            touchRegion.op(getScreenRect(decorView), Region.Op.UNION)
        }
        for (view in excludedViews) {
            // Each excluded view's rectangle is cut out of the content area, so overlapping
            // exclusions simply remove the same area twice.
            touchRegion.op(getScreenRect(view), Region.Op.DIFFERENCE)
        }
        return touchRegion
    }
}
