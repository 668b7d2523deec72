/*
 * Adapts a post mode photos component to the photo page host interface by capturing its fragment
 * and activity at construction. The fragment also serves as the lifecycle owner.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent

class PostModeComponentHost(component: PostModePhotosComponent) : PhotoPageHost {
    @JvmField
    val fragment: Fragment
    @JvmField
    val hostActivity: HostActivity
    @JvmField
    val pageFactory: () -> PhotoPageContext

    init {
        fragment = component.hostContext.fragment
        hostActivity = component.hostContext.activity
        // The factory reads pageContext on each call rather than once at construction.
        pageFactory = { component.pageContext }
    }

    override fun getPageFactory(): () -> PhotoPageContext = pageFactory
    override fun getActivity() = hostActivity
    override fun getLifecycleOwner(): LifecycleOwner = fragment
}
