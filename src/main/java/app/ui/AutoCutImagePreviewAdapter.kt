/*
 * Serves as the pager's page source, creating one full-size image view per entry of imageDataList
 * and loading each image from a local file. The file path depends on
 * ImageModeUtils.useSynthesisPath(model). When it applies, the path comes from the position's slot
 * in synthesisResults, or from the entry's own synthesisPathAsPossible if that slot is null.
 * Otherwise the entry's source image path is used. Created views are kept by position in
 * imageViews.
 */
package app.ui

import Y.ACListenerS150S0100000_32
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS594S0100000_32

class AutoCutImagePreviewAdapter(
    val context: Context,
    val imageDataList: List<SingleImageData>,
    val previewWidth: Int,
    val model: VideoPublishEditModel,
    onVisibilityChanged: AwS594S0100000_32,
) : PagerAdapter() {

    val onVisibilityChanged: Function1<Boolean, Unit> = onVisibilityChanged
    /**
     * Both arrays are sized once from imageDataList at construction, and their slots start as
     * null.
     */
    val synthesisResults = arrayOfNulls<ImageSynthesisResult>(imageDataList.size)
    val imageViews = arrayOfNulls<DraweeImageView>(imageDataList.size)
    var isFlagSet = false
    var clickBlankListener: ClickBlankListener? = null

    /**
     * Clears the controller of a discarded page before removing it, so that page no longer keeps
     * its loaded image attached.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is DraweeImageView) {
            obj.controller = null
        }
        ViewUtils.removeView(obj as View, container)
    }

    /**
     * Pages are keyed by the view itself, so comparing identity is enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun getCount(): Int = imageDataList.size

    /**
     * Returns the created view as the page's key object, which is what isViewFromObject and
     * destroyItem expect.
     */
    override fun LJJII(position: Int, container: ViewGroup): Any {
        val imageView = DraweeImageView(context).apply {
            ViewUtils.setLayoutParams(this, ViewGroup.LayoutParams(-1, -1))
            applyScaleType(this, ScaleType.FIT_CENTER)
        }

        val imagePath = when {
            ImageModeUtils.useSynthesisPath(model) -> getSynthesisPath(position)
            else -> ListProtector.get(imageDataList, position).srcImageInfo.path
        }

        // Requests a size of previewWidth × 0.5625, truncated, and previewWidth. For example, 1080
        // gives 607 and 1080.
        ImageLoader.loadImage(
            imageView,
            Uri.fromFile(LocalFile(imagePath)),
            (previewWidth * 0.5625f).toInt(),
            previewWidth,
            null,
            Bitmap.Config.ARGB_8888,
            PreviewImageLoadListener(position, this),
            null
        )

        ViewUtils.setOnClickListener(imageView, ACListenerS150S0100000_32(position, this, 29))
        // A view recreated at the same position replaces the earlier entry.
        imageViews[position] = imageView
        container.addView(imageView)
        return imageView
    }

    // Prefers the synthesized result's path, falling back to the image's own synthesis path.
    private fun getSynthesisPath(position: Int): String {
        val result = ArrayUtils.getOrNull(position, synthesisResults) as ImageSynthesisResult?
        return result?.path ?: ListProtector.get(imageDataList, position).synthesisPathAsPossible
    }

    companion object {
        @JvmStatic
        fun applyScaleType(drawee: DraweeImageView, scaleType: ScaleType) {
            // Reuses an existing hierarchy and only changes its scale type; otherwise it builds a
            // new hierarchy with that scale type.
            if (drawee.hasHierarchy()) {
                drawee.hierarchy.setScaleType(scaleType)
            } else {
                drawee.hierarchy = HierarchyBuilder(ResourceHelper.getResources())
                    .apply { this.scaleType = scaleType }
                    .build()
            }
        }
    }
}
