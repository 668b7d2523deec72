/*
 * Pages a list of image URLs for a POI gallery. Each page inflates its own view and resolves its
 * URL through the file resolver, handing GalleryImageLoadCallback the page's views and this
 * adapter; that callback reads imageModels, poiId, skipCrop and hostContext from it.
 * onImageLoadComplete updates a page's status view and offers retry on failure. On the first
 * completion for initialPosition, it shows anchors or fades out the host. setPrimaryItem records
 * the current page and its container, which onComplete uses to show anchors when a drag ends,
 * while onProgress forwards the drag distance to the root view.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryAnchorData
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS57S1300000_22

class PoiGalleryPagerAdapter(
    val hostContext: Context,
    val imageList: ArrayList<String>?,
    val initialPosition: Int = DEFAULT_POSITION,
    val pageTag: String? = null,
    val imageModels: List<ImageModel4>? = null,
    val poiId: String? = null,
) : PagerAdapter(), OnDragOuterWidgetsChangeListener {

    /**
     * currentPage and currentContainer are written only by setPrimaryItem and read by onComplete.
     */
    var currentPage: Int = 0
    var anchors: ArrayList<PoiGalleryAnchorData>? = null
    var currentContainer: AnimatableContainer? = null
    /**
     * This is null when hostContext is not a GalleryHostActivity, and onProgress then does
     * nothing.
     */
    val galleryRootView: View? = (hostContext as? GalleryHostActivity)?.findViewById<View>(R.id.qfm)
    /**
     * Set once the initial page's first load has been handled, so later loads of that page skip
     * the anchor step.
     */
    var hasReportedLoad = false
    /**
     * Read by GalleryImageLoadCallback; when true, no cropped image is loaded.
     */
    var skipCrop = false

    /**
     * requireNotNull throws IllegalArgumentException when imageList is null.
     */
    override fun getCount(): Int {
        return requireNotNull(imageList) { "Required image list must be non-null" }.size
    }

    override fun isViewFromObject(v: View, obj: Any): Boolean {
        return v == obj
    }

    /**
     * Inflates a page, starts resolving the image at position and adds the page to container. It
     * returns the page view itself, which is what isViewFromObject compares against.
     */
    override fun LJJII(position: Int, container: ViewGroup): Any {
        val inflater = ViewUtils2.layoutInflater(hostContext)
        val itemView = ViewUtils2.inflate(inflater, R.layout.e8q, container, false)
        val imageView = itemView.findViewById<AnimatableContainer>(R.id.qfr)
        val progressBar = itemView.findViewById<StatusView>(R.id.qg3)
        val images = requireNotNull(imageList) { "Required image list must be non-null" }
        val imageUrl = ListProtector.get(images, position)
        val client = PageFinder.via(container)
        val uri = UriProtector.parse(imageUrl)
        val resolver = ImageRequestFactory.getFileResolver()
        // When getFileResolver returns null, no load starts and the page keeps its inflated state.
        resolver?.resolve(uri, GalleryImageLoadCallback<Boolean>(position, uri, progressView = progressBar, container = imageView, adapter = this as PoiGalleryPagerAdapter))

        imageView.bindClick(AwS57S1300000_22(imageUrl, imageView, this, client, 2))

        // Registers this adapter so that the container's drag callbacks reach onProgress and
        // onComplete.
        imageView.setOnDragOuterWidgetsChangeListener(this as OnDragOuterWidgetsChangeListener)
        container.addView(itemView)
        return itemView
    }

    /**
     * Called with a page's load result: success shows the image, and failure shows a retry on the
     * status view.
     */
    fun onImageLoadComplete(container: AnimatableContainer, position: Int, progressBar: StatusView, success: Boolean, uri: Uri) {
        if (success) {
            ViewUtils2.setViewVisibility(progressBar, 8)
            ViewUtils2.setVisibilityOf(0, container)
        } else {
            ViewUtils2.setViewVisibility(progressBar, 0)
            // The retry listener gets the same position, uri and views, so a retry targets this
            // same page.
            StatusViewUtils.showRetry(
                progressBar,
                "",
                null,
                GalleryRetryListener(
                    position,
                    uri,
                    progressBar,
                    container,
                    this,
                ),
            )
        }

        // With success and valid anchors, the anchors are drawn over this page's container;
        // otherwise the host's main view fades out.
        if (position == initialPosition && !hasReportedLoad) {
            if (success && GalleryAnchorHelper.isAnchorValid(position, anchors)) {
                val anchorList = anchors ?: return
                GalleryAnchorHelper.showAnchorsForImage(hostContext, anchorList, container, position)
            } else {
                (hostContext as? GalleryHostActivity)?.let { GalleryAnchorHelper.fadeOutMainView(it) }
            }
            hasReportedLoad = true
        }
    }

    /**
     * Records the page the pager currently shows, so that a later drag completion can act on it.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        currentPage = position
        // This is null when obj is not a View or has no qfr child.
        currentContainer = (obj as? View)?.findViewById<AnimatableContainer>(R.id.qfr)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        ViewUtils2.removeFromContainer(obj as View, container)
    }

    /**
     * Shows the anchors for the current page when they are valid and its container is known; in
     * every other case the host views fade out.
     */
    override fun onComplete() {
        if (GalleryAnchorHelper.isAnchorValid(currentPage, anchors)) {
            currentContainer?.let { container ->
                val anchorList = anchors ?: return
                GalleryAnchorHelper.showAnchors(hostContext, anchorList, container, currentPage)
                // This return skips the fade-out below once the anchors are shown.
                return
            }
        }
        (hostContext as? GalleryHostActivity)?.let { GalleryAnchorHelper.fadeOutViews(it) }
    }

    override fun onProgress(distance: Float) {
        newStringBuilder()
            .append("onDragByDistance: ")
            .append(distance)
            .toText()
        // The drag distance is applied to the gallery root view, if there is one.
        galleryRootView?.let { ViewUtils2.applyDragDistance(it, distance) }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
