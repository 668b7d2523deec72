/*
 * Pages through a post's photos in a ViewPager and reuses page holders by view type. destroyItem
 * detaches a page, notifies listeners and trackers, unbinds its holder and queues it under its
 * view type. instantiateItem takes a holder from that queue or creates one, adds its view, then
 * binds it. Positions below photoModels.size get photo data, the position equal to the size gets
 * the trailing hint page, and later positions are added unbound. Both paths cast the adapter to
 * PhotoModeImageAdapter and the holder to PhotosViewHolderV3, so only that subclass and holder
 * type can run them.
 */
package app.ui

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.ui.feed.commerce.VSAMultiPhotoViewHolder
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.AdHintPhotoViewHolderV2
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotoHintViewHolder
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedList

abstract class PhotoModePagerAdapter<VH : PhotoViewHolderBase> : PagerAdapter() {
    /**
     * Maps each view type to a queue of unbound holders; it starts sized for one type and grows as
     * other types are recycled.
     */
    val recycledHolders = SparseArray<LinkedList<VH>>(1)

    abstract fun getViewType(position: Int): Int

    abstract fun createViewHolder(parent: ViewGroup, viewType: Int, position: Int): PhotosViewHolderV3

    abstract fun getPhotoCount(): Int

    override fun getCount() = getPhotoCount()

    /**
     * A page's key object is its own item view, the value instantiateItem returns.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    /**
     * Teardown runs before the holder is queued, so it is already unbound when instantiateItem
     * reuses it.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val itemView = obj as View
        CommonHelper.detachView(itemView, container)
        // The holder is found through the tag that instantiateItem sets on newly created views.
        val vh = itemView.getTag(R.id.ea7) as PhotoViewHolderBase
        val adapter = this as PhotoModeImageAdapter
        val photoVH = vh as PhotosViewHolderV3
        for (listener in adapter.pageListeners) {
            listener?.onPageRecycled()
        }
        photoVH.onViewRecycled()
        photoVH.unbind()
        adapter.mainPageListener?.onPageRecycled()
        // Tracker and e-commerce handler are released per position, mirroring attachTo and
        // onPhotoBind in instantiateItem.
        adapter.photoCommonTracker?.detach(position)
        adapter.componentHostOf(photoVH)?.ecommerceLayoutHandler()?.onPhotoUnbind(position)
        if (PhotoModeExperiment.isEnabled()) {
            adapter.recycleBinHolderTracker.remove(position)
        }
        // 按 viewType 回收 ViewHolder，供 instantiateItem 复用
        val viewType = vh.viewType
        var holders = recycledHolders.get(viewType)
        if (holders == null) {
            holders = LinkedList<VH>()
            recycledHolders.append(viewType, holders)
        }
        // push adds at the head while instantiateItem takes pollLast from the tail, so the
        // longest-queued holder is reused first.
        holders.push(vh as VH)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val traced = MethodIDManager.LJI(196696)
        val viewType = getViewType(position)
        val holders = recycledHolders.get(viewType)
        // The apply binds to createViewHolder only, so only fresh holders get tagged; recycled
        // ones keep the tag set at creation.
        val vh: PhotoViewHolderBase = holders?.pollLast() ?: createViewHolder(container, viewType, position)
            .apply { itemView.setTag(R.id.ea7, this) }
        // Both are overwritten because a recycled holder still holds its last page's values, and
        // destroyItem reads viewType to pick the queue.
        vh.position = position
        vh.viewType = viewType
        container.addView(vh.itemView)
        val adapter = this as PhotoModeImageAdapter
        val photoVH = vh as PhotosViewHolderV3
        // Example: with 3 photos, positions 0 to 2 bind photos, 3 binds the hint page, and 4 or
        // more get only the view.
        if (position <= adapter.photoModels.size) {
            AbInitMonitor.start("ui_to_video_photomode_adapter_vh_bind", false)
            for (listener in adapter.pageListeners) {
                listener?.onPageBind(position)
            }
            if (position == adapter.photoModels.size) {
                if (photoVH is AdHintPhotoViewHolderV2) {
                    // The ad's guide text falls back to a string resource when the ad has no
                    // left-slide guide config.
                    val guideText = adapter.photoModeParams?.aweme?.awemeRawAd?.leftSlideGuideConfig?.guideText
                        ?: photoVH.context.getString(R.string.keh)
                    (photoVH.guideTextView.value as TextView?)?.text = guideText
                    if (PhotoModeExperiment.isEnabled()) {
                        adapter.recycleBinHolderTracker.put(position, photoVH)
                    }
                }
                if (adapter.showsPhotoHint() && photoVH is PhotoHintViewHolder && PhotoModeExperiment.isEnabled()) {
                    adapter.recycleBinHolderTracker.put(position, photoVH)
                }
            } else {
                // VSA holders bind only through scheduleBind; other holders bind data now and
                // schedule just the image load.
                if (photoVH is VSAMultiPhotoViewHolder) {
                    adapter.scheduleBind(position) { adapter.bindVsaHolder(photoVH, position) }
                } else {
                    val bindData = BindDataWithDescription(
                        position,
                        ListProtector.get(adapter.photoModels, position),
                        adapter.photoModeParams,
                        adapter.descriptionComponents,
                        adapter.isOriginalAt(position)
                    )
                    photoVH.bindData(position, bindData)
                    adapter.scheduleBind(position) { photoVH.loadImage(bindData) }
                    adapter.mainPageListener?.onPageBind(position)
                    // The common tracker attaches to the page's frame only when the Sigma SDK is
                    // off.
                    if (!adapter.experimentKit.isSigmaSDKEnable) {
                        adapter.photoCommonTracker?.attachTo(
                            position,
                            photoVH.itemView.findViewById<FrameLayout>(R.id.e5v)
                        )
                    }
                }
                val itemView = photoVH.itemView
                val aweme = adapter.photoModeParams?.aweme
                // E-commerce binding and anchor parsing need the aweme; without it both are
                // skipped, but the search report still runs with null.
                if (aweme != null) {
                    adapter.componentHostOf(photoVH)?.ecommerceLayoutHandler()?.onPhotoBind(position, itemView, aweme)

                    // 解析电商锚点并写入 Aweme
                    try {
                        val aid = aweme.aid
                        // Anchor parsing needs a non-empty aid and raw ad data; any throwable
                        // inside it is swallowed so binding continues.
                        if (!aid.isNullOrEmpty()) {
                            val awemeRawAd = aweme.awemeRawAd
                            if (awemeRawAd != null) {
                                val ecommerceClickAnchors = awemeRawAd.ecommerceClickAnchors
                                if (!ecommerceClickAnchors.isNullOrEmpty()) {
                                    val allProducts = mutableListOf<AnchorProductInfoModel>()
                                    val ecommerceAnchorService = ServiceManager.get().getService(
                                        IECommerceAnchorService::class.java
                                    )
                                    // Example: anchors yielding [A] and [B] call setAnchorProducts
                                    // with [A], then [A, B]; an anchor that throws is skipped and
                                    // the loop goes on.
                                    for ((shopId, extra) in ecommerceClickAnchors) {
                                        try {
                                            val anchor = AnchorCommonStruct()
                                            anchor.extra = extra
                                            val productInfoModels =
                                                ecommerceAnchorService.getAnchorProductModels(anchor)
                                            allProducts.addAll(productInfoModels)
                                            ecommerceAnchorService.setAnchorProducts(aweme, allProducts)
                                        } catch (e: Exception) {
                                        }
                                    }
                                }
                            }
                        }
                    } catch (throwable: Throwable) {
                    }
                }
                // Every photo page, VSA or not, is tracked by position while the experiment is on.
                if (PhotoModeExperiment.isEnabled()) {
                    adapter.recycleBinHolderTracker.put(position, photoVH)
                }
                (pluggableSpi(ISearchService::class.java))?.createReporter(
                    adapter.photoModeParams?.mEventType
                )?.report(aweme)
            }
            // Closes the monitor span opened above, which only positions up to photoModels.size
            // reach.
            AbInitMonitor.end("ui_to_video_photomode_adapter_vh_bind", false)
        }
        // The item view is returned as the page key, matching isViewFromObject.
        val itemView = vh.itemView
        if (traced) {
            MethodIDManager.LJ()
        }
        return itemView
    }

}
