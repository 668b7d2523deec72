/*
 * Finds a tagged SmartImageView under the given view, caching the lookup under a tag id, and
 * returns its screen rect paired with the image hierarchy's bounds rounded outward to whole
 * pixels.
 */
package app.ui

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.tiktok.lite.R

class ImageRectProvider : ViewLookup(), ScreenRectResolver {

    override fun resolveRects(view: View): RectPair? {
        val imageView = getOrCreateTagView(view, R.id.d5x) {
            view.findViewWithTag(GROUP_NEW_NEW)
        }

        if (imageView == null || imageView !is SmartImageView) return null

        val bounds = RectF()
        // This yields null if the hierarchy is not an ImageHierarchy or if reading it throws.
        val h = runCatching { imageView.hierarchy as? ImageHierarchy }.getOrNull() ?: return null
        h.getBounds(bounds)
        val screenRect = ScreenRectUtil.getScreenRect(imageView)
        val localRect = Rect().also(bounds::roundOut)
        return RectPair(screenRect, localRect)
    }
}
