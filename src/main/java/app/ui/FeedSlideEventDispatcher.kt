/*
 * Sends slide image events from a photo slide assem to its main callback and then to each extra
 * callback, skipping null entries. Start and loaded events also record the load parameters in the
 * view model and on the holder of the page that shows that image. They end by reporting the image
 * index to the ad controller's layout info when one is present. A load of the currently selected
 * image while the slide state is 0 also resets the scroll offset.
 */
package app.ui

import com.ss.android.ugc.aweme.model.SlidesImageLoadParams
import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlideAssem
import org.json.JSONObject

class FeedSlideEventDispatcher(val slideAssem: FeedPhotoSlideAssem) : SlideImageCallback {
    override fun onExtraInfo(index: Int, extra: JSONObject) {
        slideAssem.mainCallback?.onExtraInfo(index, extra)
        for (item in slideAssem.extraCallbacks) {
            item?.onExtraInfo(index, extra)
        }
    }

    override fun onImageStart(params: SlidesImageLoadParams) {
        val viewModel = slideAssem.viewModel
        viewModel.withState {
            viewModel.imageStartParams[params.index] = params
        }
        val adapter = slideAssem.holderAdapter
        if (adapter != null) {
            val index = params.index
            val ratio = slideAssem.viewModel.pageRatio
            // Map the image index to the page that shows it
            val position = if (ratio == 0) index else index / ratio
            // With pageRatio 3, image 7 maps to page 2. A ratio of 0 uses the image index directly
            // and so avoids dividing by zero.
            val holder = adapter.findHolder(position)

            holder?.loadedParams?.add(params)
        }
        slideAssem.mainCallback?.onImageStart(params)
        for (item in slideAssem.extraCallbacks) {
            item?.onImageStart(params)
        }
        val controller = slideAssem.adController
        val callback = controller?.layoutInfo
        callback?.onPhotoAction(ImageDisappearedEvent(params.index))
    }

    override fun onImageLoaded(params: SlidesImageLoadParams) {
        slideAssem.viewModel.onImageLoaded(params)
        val adapter = slideAssem.holderAdapter
        if (adapter != null) {
            val index = params.index
            val ratio = slideAssem.viewModel.pageRatio
            // Map the image index to the page that shows it
            val position = if (ratio == 0) index else index / ratio
            val holder = adapter.findHolder(position)

            holder?.loadedParams?.add(params)
        }

        slideAssem.mainCallback?.onImageLoaded(params)
        for (item in slideAssem.extraCallbacks) {
            item?.onImageLoaded(params)
        }
        val selectedIndex = slideAssem.getPhotoIndex()
        if (params.index == selectedIndex) {
            // Only a load of the selected image gets here, and only when slideState is 0. The page
            // is shown only if the visibility helper reports that the page is being interacted
            // with.
            if (slideAssem.slideState == 0) {
                slideAssem.setOffset(0.0f, selectedIndex)
                val visibility = slideAssem.visibilityHelper
                if (visibility != null && visibility.isPageInteracting()) {
                    slideAssem.showPage(selectedIndex)
                }
            }
        }
        val controller = slideAssem.adController
        val callback = controller?.layoutInfo
        callback?.onPhotoAction(ImageAppearedEvent(params.index))
    }
}
