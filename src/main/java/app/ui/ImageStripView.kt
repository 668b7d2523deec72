/*
 * Horizontal image strip. setClickListener installs the layout manager, spacing and adapter, and
 * setImages feeds the list and sizes items from the first image. setClickListener must run first,
 * because only it attaches the adapter.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlin.math.roundToInt

class ImageStripView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Two dp, rounded to whole pixels, computed once.
         */
        val SPACING = DpConverter.dp(2).roundToInt()
    }

    init {
        addOnAttachStateChangeListener(RecyclerScrollAttachListener())
    }

    private val listAdapter by lazy { ImageListAdapter3() }

    fun setClickListener(clickListener: SkcHeaderClickListener) {
        itemAnimator = null
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(ItemSpacingDecoration9(2))
        adapter = listAdapter
        listAdapter.clickListener = clickListener
    }

    fun setImages(images: List<Image>?) {
        // Item height follows the aspect ratio of the first image
        val image = images?.firstOrNull()
        if (image != null) {
            val width = image.width
            val height = image.height
            // Both sizes must be positive, or the previous height stays, as it does for an empty
            // list. A first image 400 wide and 600 tall gives 1.5 times IMAGE_WIDTH.
            if (width != null && width > 0 && height != null && height > 0) {
                listAdapter.imageHeight = ImageItemHolder.IMAGE_WIDTH * height / width
            }
        }
        // The submit callback scrolls back to the first item.
        listAdapter.submitList(images, Runnable {
            scrollToPosition(0)
        })
    }
}
