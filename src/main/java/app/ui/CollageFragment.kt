/*
 * Shows two thumbnails that switch between the two pages of the viewPager held in state. A
 * thumbnail tap, or a change to the bound selection property, runs onPageSelected. That method
 * restyles both thumbnails and notifies the actions. It then builds a flip animation over the
 * pager and both pages and jumps the pager to the new page without its own scroll. The ten
 * animators are kept in animators so onDestroyView can cancel them. Thumbnail paths come from the
 * first two images in imageAlbumData.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import com.ss.android.ugc.tiktok.lite.R

class CollageFragment : BaseFragment<AlbumBottomBarState, AbRollBottomBarSceneActions>() {

    /**
     * Set in onCreateView; can be null if the layout lacks the id.
     */
    var firstImageView: DraweeImageView? = null
    var secondImageView: DraweeImageView? = null
    /**
     * Has one slot for each animator that onPageSelected builds. Each call overwrites all ten, so
     * only the latest set is cancelled.
     */
    val animators = arrayOfNulls<ObjectAnimator>(10)

    /**
     * index is expected to be 0 or 1, since the other page is 1 - index; index 1 gives previous
     * page 0. If either page child is missing, the method returns after restyling and notifying,
     * with no animation and no page change.
     */
    fun onPageSelected(index: Int) {
        updateImageState(firstImageView, index == 0)
        updateImageState(secondImageView, index == 1)

        getActions().onClickImageThumbnail.invoke(index)
        val viewPager = getState().value.viewPager

        val previousIndex = 1 - index
        if (viewPager.getChildAt(previousIndex) == null || viewPager.getChildAt(index) == null) {
            return
        }
        val view2 = viewPager.getChildAt(previousIndex) ?: throw IllegalArgumentException("Required value was null.")
        val view3 = viewPager.getChildAt(index) ?: throw IllegalArgumentException("Required value was null.")

        // Selecting page 0 turns the outgoing page from 0 to 180 and brings the incoming one from
        // -180 to 0. Selecting page 1 mirrors this: 0 to -180 and 180 to 0.
        val rotationDirection = if (index == 0) 1 else 0

        // Flip the outgoing page away and the incoming page in, shrinking both
        val oa1 = ObjectAnimator.ofFloat(viewPager, View.SCALE_X, 1.0f, 0.8f)
        oa1.setInterpolator(InterpolatorFactory.getInterpolator())
        oa1.setDuration(150L)
        oa1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                viewPager.setScaleX(0.8f)
            }
        })
        ViewUtils.attachAnimator(oa1)
        animators[0] = oa1
        val oa2 = ObjectAnimator.ofFloat(viewPager, View.SCALE_Y, 1.0f, 0.8f)
        oa2.setInterpolator(InterpolatorFactory.getInterpolator())
        oa2.setDuration(150L)
        oa2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                viewPager.setScaleY(0.8f)
            }
        })
        ViewUtils.attachAnimator(oa2)
        animators[1] = oa2
        val oa3 = ObjectAnimator.ofFloat(view2, View.SCALE_X, 1.0f, 0.8f)
        oa3.setInterpolator(InterpolatorFactory.getInterpolator())
        oa3.setDuration(150L)
        oa3.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view2.setScaleX(0.8f)
            }
        })
        ViewUtils.attachAnimator(oa3)
        animators[2] = oa3
        val oa4 = ObjectAnimator.ofFloat(view2, View.SCALE_Y, 1.0f, 0.8f)
        oa4.setInterpolator(InterpolatorFactory.getInterpolator())
        oa4.setDuration(150L)
        oa4.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view2.setScaleY(0.8f)
            }
        })
        ViewUtils.attachAnimator(oa4)
        animators[3] = oa4
        val oa5 = ObjectAnimator.ofFloat(
            view2, View.ROTATION_Y,
            0.0f,
            if (rotationDirection != 0) 180.0f else -180.0f
        )
        oa5.setInterpolator(InterpolatorFactory.getInterpolator())
        oa5.setDuration(650L)
        ViewUtils.attachAnimator(oa5)
        animators[4] = oa5
        // The outgoing page jumps from opaque to invisible in 1 ms after a 110 ms delay, partway
        // through its 650 ms turn.
        val oa6 = ObjectAnimator.ofFloat(view2, View.ALPHA, 1.0f, 0.0f)
        oa6.setInterpolator(LinearInterpolator())
        oa6.setDuration(1L)
        oa6.setStartDelay(110L)
        ViewUtils.attachAnimator(oa6)
        animators[5] = oa6
        // The incoming page shrinks further, to 0.6, than the outgoing page and pager, which reach
        // 0.8.
        val oa7 = ObjectAnimator.ofFloat(view3, View.SCALE_X, 1.0f, 0.6f)
        oa7.setInterpolator(InterpolatorFactory.getInterpolator())
        oa7.setDuration(150L)
        oa7.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view3.setScaleX(0.6f)
            }
        })
        ViewUtils.attachAnimator(oa7)
        animators[6] = oa7
        val oa8 = ObjectAnimator.ofFloat(view3, View.SCALE_Y, 1.0f, 0.6f)
        oa8.setInterpolator(InterpolatorFactory.getInterpolator())
        oa8.setDuration(150L)
        oa8.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view3.setScaleY(0.6f)
            }
        })
        ViewUtils.attachAnimator(oa8)
        animators[7] = oa8
        val oa9 = ObjectAnimator.ofFloat(
            view3, View.ROTATION_Y,
            if (rotationDirection == 0) 180.0f else -180.0f,
            0.0f
        )
        oa9.setInterpolator(InterpolatorFactory.getInterpolator())
        oa9.setDuration(650L)
        ViewUtils.attachAnimator(oa9)
        animators[8] = oa9
        // The incoming page appears at the same 110 ms mark at which the outgoing page disappears,
        // so the two switch at once.
        val oa10 = ObjectAnimator.ofFloat(view3, View.ALPHA, 0.0f, 1.0f)
        oa10.setInterpolator(LinearInterpolator())
        oa10.setDuration(1L)
        oa10.setStartDelay(110L)
        ViewUtils.attachAnimator(oa10)
        animators[9] = oa10
        // The jump uses no smooth scroll; the flip animation above is the only visible transition.
        viewPager.setCurrentItem(index, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every change of SelectedItemPropertyA is sent to onPageSelected.
        bindState(getState(), SelectedItemPropertyA) { index -> onPageSelected(index) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        // Inflated without attaching to the container. The cast requires the layout root to be a
        // ViewGroup.
        val inflate = ViewUtils.inflate(inflater, R.layout.esg, container, false)
        firstImageView = inflate.findViewById<DraweeImageView>(R.id.ksy)
        secondImageView = inflate.findViewById<DraweeImageView>(R.id.kv9)
        return inflate as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Slots are null until the first selection and are skipped. Cancelling runs the end
        // listeners, so scales settle at their targets.
        for (animator in animators) {
            animator?.cancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the first two image paths are used; a missing entry gives null, which bindThumbnail
        // ignores.
        val imageList = getState().value
            .imageAlbumData
            .getImageList()

        val mapTransform = imageList.map { it.getSrcImageInfo().getPath() }

        val firstUrl = ListUtils.getOrNull(0, mapTransform)
        val secondUrl = ListUtils.getOrNull(1, mapTransform)
        // The first thumbnail starts selected, to match page 0.
        bindThumbnail(firstImageView, firstUrl, true)
        bindThumbnail(secondImageView, secondUrl, false)

        firstImageView?.let { imageView -> ViewUtils.setListener(imageView) { onPageSelected(0) } }
        secondImageView?.let { imageView -> ViewUtils.setListener(imageView) { onPageSelected(1) } }
    }

    companion object {
        /**
         * Selected thumbnails are 27 x 48 dp and unselected ones 22 x 41 dp.
         */
        val thumbWidth = DimensionUtils.toPx(DpConverter.toDp(27))
        val thumbHeight = DimensionUtils.toPx(DpConverter.toDp(48))
        val dimmedWidth = DimensionUtils.toPx(DpConverter.toDp(22))
        val dimmedHeight = DimensionUtils.toPx(DpConverter.toDp(41))

        /**
         * Returns when the view or path is null. Otherwise it loads the path as a file uri at
         * thumbWidth x thumbHeight, then applies the selected or dimmed styling.
         */
        fun bindThumbnail(view: DraweeImageView?, path: String?, selected: Boolean) {
            if (view === null || path === null) {
                return
            }
            if (selected) {
                ImageLoader.loadImage(view, Uri.fromFile(ProtectedFile(path)), thumbWidth, thumbHeight)
            } else {
                ImageLoader.loadImage(view, Uri.fromFile(ProtectedFile(path)), thumbWidth, thumbHeight)
            }
            updateImageState(view, selected)
        }

        /**
         * Selected means 27 x 48 dp, 8 dp corners and full opacity; otherwise 22 x 41 dp, 6 dp
         * corners and alpha 0.5.
         */
        fun updateImageState(view: DraweeImageView?, selected: Boolean) {
            if (view == null) {
                return
            }
            if (selected) {
                ViewAnimations.animateSize(view, thumbWidth, thumbHeight)
                CornerRadiusUtil.setCornerRadius(view, DpConverter.toDp(8))
                ViewUtils.setAlpha(view, 1.0f)
                return
            }
            ViewAnimations.animateSize(view, dimmedWidth, dimmedHeight)
            CornerRadiusUtil.setCornerRadius(view, DpConverter.toDp(6))
            ViewUtils.setAlpha(view, 0.5f)
        }
    }
}
