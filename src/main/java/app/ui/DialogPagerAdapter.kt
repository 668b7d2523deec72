/*
 * Pager adapter with one page per guide item. instantiateItem inflates and fills a page and stores
 * a new animation controller on the item. setPrimaryItem starts that controller once, guarded by
 * hasPlayed, and destroyItem removes the page and drops the controller. A position with no item
 * gets the default title and empty text.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.ss.android.ugc.tiktok.lite.R

class DialogPagerAdapter(
    val items: List<CppUnlockGuideData>,
    val defaultTitle: String
) : PagerAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = ViewUtils5.getInflater(container.context)
        val layout = ViewUtils5.inflate(inflater, R.layout.g4o, container, false)
        val imageView: DraweeImageView? = layout.findViewById(R.id.view_pager_dialog_image)
        val titleView: TextView? = layout.findViewById(R.id.view_pager_title)

        // The title, or defaultTitle when no item exists at this position, is inserted into a
        // formatted string resource.
        titleView?.text = ResourceUtils.getStringFormatted(
            R.string.n79,
            ListUtils17.getOrNull(position, items)?.title ?: defaultTitle
        )

        val textView: TextView? = layout.findViewById(R.id.view_pager_text_1)
        textView?.text = ListUtils17.getOrNull(position, items)?.text ?: ""

        val data = ListUtils17.getOrNull(position, items)
        if (data != null) {
            // The controller is stored on the item even without an image view, but it is
            // configured and started only when one exists.
            val controller = AnimationConfig4()
            if (imageView != null) {
                controller.fileName = data.fileName
                controller.imageView = imageView
                controller.geckoChannel = data.geckoChannel
                controller.mode = 1
                controller.looping = false
                controller.start()
            }
            data.animViewWebpController = controller
        }

        container.addView(layout)
        return layout
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page layout itself as its key, so a page matches only its
        // own view.
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            ViewUtils5.removeView(obj, container)
            // hasPlayed is left as is, so setPrimaryItem will not start a re-created page's
            // controller again.
            ListUtils17.getOrNull(position, items)?.animViewWebpController = null
        }
    }

    // Plays the animation of the shown page once.
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // If the controller is still null, hasPlayed stays false, so a later call can still play
        // it.
        val data = ListUtils17.getOrNull(position, items)
        if (data != null && !data.hasPlayed) {
            val controller = data.animViewWebpController
            if (controller != null) {
                controller.recycleCallback = RecycleCallback(controller, 1)
                controller.start()
                data.hasPlayed = true
            }
        }
    }
}
