/*
 * Hosts a lazily built progress child scene inside a parent container and switches one view inside
 * it between visible and gone. The child is created on first access, using the pager index that
 * the given position maps to. onCreate adds the child and applies visibility. onShow re-adds the
 * child if it is no longer attached, shows it, then applies visibility again. onHide only hides
 * the child. shouldHideProgress is evaluated on every update, so its answer may change between
 * calls.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.adaptation.BaseScreenAdaptScene
import com.ss.android.ugc.aweme.image.progressbar.ImageProgressViewModel
import com.ss.android.ugc.tiktok.lite.R

class ImageProgressScene(override val diContainer: DiContainer, override val parentScene: BaseScreenAdaptScene, val containerId: Int, private val viewPager: PublishViewPager, val position: Int = 0, unusedFlag : Boolean, val firstOption: Boolean = false, val secondOption: Boolean = false, val thirdOption: Boolean = false, val fourthOption: Boolean = false, val autoHide: Boolean = true, val shouldHideProgress: () -> Boolean = { false }) : AbstractScene2<ImageProgressViewModel>(), DiContainerOwner {
    override fun getViewModelClass(): () -> ImageProgressViewModel = ImageProgressViewModel::class.java::newInstance
    // Built on first access, so positionToIndex runs once, and later pager changes do not move the
    // index.
    private val progressView : ImageProgressScene2 by lazy {
        val index = viewPager.positionToIndex(position)
        ImageProgressScene2(autoHide, containerId, viewPager, index)
    }

    fun updateProgressVisibility() {
        // With the default lambda this is always false, so the view is made visible.
        if (shouldHideProgress()) {
            // If the child has no view yet, or it is not a ViewGroup, nothing changes.
            progressView.mView?.let {
                (it as? ViewGroup)?.findViewById<View>(R.id.fqi)?.let { view ->
                    val old = view.visibility
                    // The previous visibility is read before this assignment so the animator
                    // receives both the old and the new state.
                    view.visibility = View.GONE
                    VisibilityAnimator.animateVisibility(old, View.GONE, view)
                }
            }
        } else {
            progressView.mView?.let {
                (it as? ViewGroup)?.findViewById<View>(R.id.fqi)?.let { view ->
                    val old = view.visibility
                    view.visibility = View.VISIBLE
                    VisibilityAnimator.animateVisibility(old, View.VISIBLE, view)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        parentScene.add(containerId, progressView, "ImageProgressScene")
        updateProgressVisibility()
    }

    override fun onHide() {
        parentScene.hide(progressView)
    }

    override fun onShow() {
        // Adding only when detached keeps the child from being added to the container twice.
        if (!parentScene.isAdded(progressView)) {
            parentScene.add(containerId, progressView, "ImageProgressScene")
        }
        parentScene.show(progressView)
        updateProgressVisibility()
    }
}
