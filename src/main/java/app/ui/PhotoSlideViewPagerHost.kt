/*
 * Adapts a slide view pager component to PhotoPageHost, serving it as the lifecycle owner and the
 * page creator.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSlideViewPagerComponent

class PhotoSlideViewPagerHost(private val component: PhotoSlideViewPagerComponent) : PhotoPageHost {
    override val activity = FragmentUtils2.activityOf(component)

    override val lifecycleOwner: LifecycleOwner
        get() = component
    /**
     * Each call to the factory calls createPhotoPage on the component.
     */
    override val pageFactory: () -> PhotoPage = { component.createPhotoPage() }
}
