/*
 * Forwards slide image events from a view pager component to its slide controller, if one is
 * present. Start and loaded events first store the load parameters in the photo view model. They
 * also store them on the adapter holder of the page that shows that image. There are no extra
 * callbacks and no ad reporting here.
 */
package app.ui

import com.ss.android.ugc.aweme.model.SlidesImageLoadParams
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent
import org.json.JSONObject

class PhotoSlideViewPagerListener(val component: PhotoSlideViewPagerComponent) : SlideImageCallback {
    override fun onExtraInfo(index: Int, extra: JSONObject) {
        component.getSlideController()?.onExtraInfo(index, extra)
    }

    override fun onImageStart(params: SlidesImageLoadParams) {
        val viewModel = component.getPhotoViewModel()
        viewModel.withState {
            viewModel.imageStartParams[params.index] = params
        }
        val adapter = component.photoAdapter
        if (adapter != null) {
            val index = params.index
            val ratio = component.getPhotoViewModel().pageRatio
            // Map the image index to the page that shows it
            val position = if (ratio == 0) index else index / ratio
            // For example, pageRatio 2 puts image 5 on page 2, while a ratio of 0 keeps the image
            // index as the page.
            val holder = adapter.findHolder(position)

            holder?.loadedParams?.add(params)
        }
        component.getSlideController()?.onImageStart(params)
    }

    override fun onImageLoaded(params: SlidesImageLoadParams) {
        // The view model hears of the load before the holder and the slide controller do.
        component.getPhotoViewModel().onImageLoaded(params)
        val adapter = component.photoAdapter
        if (adapter != null) {
            val index = params.index
            val ratio = component.getPhotoViewModel().pageRatio
            // Map the image index to the page that shows it
            val position = if (ratio == 0) index else index / ratio
            val holder = adapter.findHolder(position)

            holder?.loadedParams?.add(params)
        }
        component.getSlideController()?.onImageLoaded(params)
    }
}
