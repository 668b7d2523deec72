/*
 * Adapts a feed photo slide assem to PhotoPageHost, using it as the lifecycle owner and the source
 * of pages.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlideAssem

class PhotoSlideAssemHostImpl(private val assem: FeedPhotoSlideAssem) : PhotoPageHost {
    /**
     * Resolved once, when the host is built.
     */
    override val activity = FragmentUtils2.activityOf(assem)

    override val lifecycleOwner: LifecycleOwner
        get() = assem
    override val pageFactory: () -> PhotoPage = { assem.createPhotoPage() }
}
