/*
 * Relays slide image events from a post mode photos component to its page item and its pending
 * items. When pendingItems is empty, each event is instead wrapped in a closure on
 * pendingCallbacks that later re-enters the component's own handler. Loaded events also drive the
 * indicator visibility.
 */
package app.ui

import com.ss.android.ugc.aweme.model.SlidesImageLoadParams
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent
import org.json.JSONObject

class PostModePhotosListener(val component: PostModePhotosComponent) : SlideImageCallback {
    override fun onExtraInfo(index: Int, extra: JSONObject) {
        component.pageItem?.onExtraInfo(index, extra)
        if (component.pendingItems.isEmpty()) {
            // No listeners attached yet: queue the event for later
            component.pendingCallbacks.add {
                component.onExtraInfo(index, extra)
            }
        } else {
            for (item in component.pendingItems) {
                item?.onExtraInfo(index, extra)
            }
        }
    }

    override fun onImageStart(params: SlidesImageLoadParams) {
        val vm = component.viewModel
        if (vm != null) {
            // The start parameters are stored only when a view model exists. The page item and the
            // listeners are notified either way.
            vm.withState { vm.imageStartParams[params.index] = params }
        }
        component.pageItem?.onImageStart(params)
        if (component.pendingItems.isEmpty()) {
            component.pendingCallbacks.add {
                component.onImageStart(params)
            }
        } else {
            for (item in component.pendingItems) {
                item?.onImageStart(params)
            }
        }
    }

    override fun onImageLoaded(params: SlidesImageLoadParams) {
        val vm = component.viewModel
        vm?.onImageLoaded(params)
        component.pageItem?.onImageLoaded(params)
        if (component.pendingItems.isEmpty()) {
            component.pendingCallbacks.add {
                component.onImageLoaded(params)
            }
        } else {
            for (item in component.pendingItems) {
                item?.onImageLoaded(params)
            }
        }
        val loadedIndex = params.index
        // Skips the indicator update when viewModel is null, after the events above were already
        // dispatched.
        val currentIndex = component.viewModel?.selectedIndex ?: return
        // The indicator is shown when the loaded image is the selected one. It is also shown when
        // image 0 loads while the selected index is negative, for example -1. Otherwise it is left
        // unchanged.
        if (loadedIndex != currentIndex) {
            if (loadedIndex == 0) {
                if (currentIndex < 0) {
                    component.hostContext.indicatorState.visible.value = true
                }
            }
        } else {
            component.hostContext.indicatorState.visible.value = true
        }
    }
}
