/*
 * Inserts a ContentFrame between an activity's content container and that container's existing
 * child views, moving each child into the new frame with its layout params kept. A repeat call
 * does nothing once a ContentFrame is the container or its first child. When the container's class
 * is exactly FrameLayout, reflection tries to make the new frame the window's mContentParent and
 * put it in the old container's slot in its parent. Otherwise, or if that swap does not happen,
 * the frame is added as a full-size child of the old container.
 */
package app.ui

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

object ContentFrameWrapper {

	val wrappedFlags = HashMap<Int, Boolean>()

	val flagsByWindow = HashMap<Int, Boolean>()

	fun wrapContentView(activity: Activity?) {
		if (activity == null) {
			return
		}
		val decorView = activity.window.decorView
        val contentParent = decorView.findViewById<ViewGroup>(android.R.id.content) ?: return
		// This guard stops a second call from wrapping the content twice.
		if (contentParent is ContentFrame || contentParent.getChildAt(0) is ContentFrame) {
			return
		}
		// The class check is exact, so a FrameLayout subclass takes the else branch and the frame
		// is only nested inside it.
		if (contentParent.javaClass == FrameLayout::class.java) {
			val createdFrame = ContentFrame(activity)
			// Index 0 is taken each time because removal shifts the rest down; three children move
			// in order and keep their order in the new frame.
			while (contentParent.childCount > 0) {
				val child = contentParent.getChildAt(0)
				removeViewAt(0, contentParent)
				createdFrame.addView(child, child.layoutParams)
			}
            val window = activity.window
            var set = false
			// Make the new frame the window's content parent; on failure it is nested inside the old one
			try {
                val declaredField = window.javaClass.getDeclaredField("mContentParent")
				declaredField.isAccessible = true
				val value = declaredField.get(window)
				// The field is replaced only when the window already holds a content parent; a
				// null value leaves set false.
				if (value != null) {
					declaredField.set(window, createdFrame)
                    set = true
				}
			} catch (th: Exception) {
            }
			if (set) {
				createdFrame.id = 16908290
				val parentView = contentParent.parent as ViewGroup
				// The index is read before removal so the frame lands exactly where the old
				// container was.
				val indexOfChild = parentView.indexOfChild(contentParent)
				removeFromParent(contentParent,parentView)
				parentView.addView(createdFrame, indexOfChild, ViewGroup.LayoutParams(-1, -1))
			} else {
				contentParent.addView(createdFrame, ViewGroup.LayoutParams(-1, -1))
			}
		} else {
			val frameLayout = ContentFrame(activity)
			while (contentParent.childCount > 0) {
				val childAt = contentParent.getChildAt(0)
				removeViewAt(0, contentParent)
				frameLayout.addView(childAt, childAt.layoutParams)
			}
			// Here the old container keeps its place, and the new frame becomes its only child,
			// filling it with match-parent size.
			contentParent.addView(frameLayout, ViewGroup.LayoutParams(-1, -1))
		}
	}
}
