/*
 * Supplies pager pages for a list of POI banners. For each position it builds a new PoiBannerView,
 * loads that banner's picture into the image view, and attaches click and long-click handlers for
 * the image and a click handler for the card. The page count follows banners, and a null list
 * counts as zero pages.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi
import com.ss.android.ugc.tiktok.lite.R

/**
 * banner的adapter
 */
class PoiBannerAdapter(
    val actionListener: PoiBannerCallback?,
    layoutInflater: LayoutInflater,
    val showLabel: Boolean,
    val enterFrom: String?,
    val pageType: String?,
    val isCompact: Boolean
) : BasePagerAdapter(layoutInflater) {

    /**
     * Can be set to null; getCount then reports 0 and createItemView gets null banner info.
     */
    var banners: List<PoiActivityApi.PoiBannerInfo>? = emptyList()

    override fun createItemView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // convertView is not used, so every call inflates a new banner view.
        val view = PoiBannerView(parent.context, actionListener, showLabel, enterFrom, pageType, isCompact)
        val poiBannerInfo = banners?.let { ListProtector.get(it, position) }
        // If either the image view or the card view is missing, the view is returned with no image
        // and no listeners.
        view.contentView?.findViewById<DraweeImageView>(R.id.bhw)?.let { imageView ->
            view.contentView?.findViewById<View>(R.id.dpo)?.let { cardView ->
                if (poiBannerInfo != null) {
                    val picUrl = poiBannerInfo.picUrl
                    val controllerBuilder = DraweeControllers.newBuilder()
                    controllerBuilder.controllerListener = ImageControllerListener()
                    // Animated pictures load without starting playback.
                    controllerBuilder.autoPlayAnimations = false
                    // The builder is handed the image view's current controller before a new one
                    // replaces it.
                    controllerBuilder.oldController = imageView.controller
                    controllerBuilder.setUri(picUrl)
                    imageView.controller = controllerBuilder.build()
                    ViewUtil.setImageClickListener(imageView,
                        PoiBannerObject(position, imageView, poiBannerInfo, view)
                    )
                    ViewListenerUtil.setImageLongClickListener(imageView,
                        PoiBannerLongListener(
                            position,
                            imageView,
                            poiBannerInfo,
                            view,
                        )
                    )
                }
                // The card listener is set even when poiBannerInfo is null, so it can receive null
                // info.
                ViewUtil.setCardClickListener(
                    PoiBannerCardClickObject(view, poiBannerInfo, position),
                    cardView
                )
            }
        }
        return view
    }

    override fun getCount(): Int {
        return banners?.size.orZero()
    }
}
