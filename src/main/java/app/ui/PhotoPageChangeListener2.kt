/*
 * Listens to paging of a photo slider and forwards its events to mTarget, which must be a
 * CommercePhotoModeAssem for id 0 or an AdNewFakeUserProfileDetailFragmentWidget for id 1. For id
 * 0, a settled scroll syncs the shown image index and dragging marks it as scrolling. Each scroll
 * step may also recolor the slide indicator, and a page selection is logged before it is passed
 * on. Id 1 reacts only to selection.
 */
package app.ui

import com.ss.android.ugc.aweme.api.component.photomode.CommercePhotoModeAssem
import com.ss.android.ugc.aweme.commercialize.profile.AdNewFakeUserProfileDetailFragmentWidget
import kotlin.jvm.internal.AwS410S0200000_16

open class PhotoPageChangeListener2(@JvmField var mTarget: Any?, @JvmField val mTriggerId: Int) : LiveRoomPageListener {
    final override fun onPageScrollStateChanged(state: Int) {
        if (mTriggerId == 0) {
            // 0: idle
            if (state == 0) {
                val slideAbility = (mTarget as CommercePhotoModeAssem).getPhotoSlidesAbility()
                if (slideAbility != null) {
                    val position = slideAbility.getSlideCount()
                    // The change is reported only when the slide ability's value differs from the
                    // stored index, so settling on the same image causes no callback.
                    if (position != (mTarget as CommercePhotoModeAssem).imageIndexHolder.index) {
                        CommercePhotoModeAssem.LOGGER.log(
                            StringBuilderPool.release(
                                StringBuilderPool.acquire().append("time onScrollStateIDLE: position is ").append(position)
                                    .append(", time is ").append(System.currentTimeMillis()).append(", ")
                                    .append((mTarget as CommercePhotoModeAssem).getPhotoSlidesAbility()
                                        ?.getCurrentHolder()?.loadedParams)
                            )
                        )
                        (mTarget as CommercePhotoModeAssem).onImageIndexChanged(position)
                    }
                }
            // 1: dragging
            } else if (state == 1) {
                (mTarget as CommercePhotoModeAssem).imageIndexHolder.isScrolling = true
            }
        }
    }

    final override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (mTriggerId == 0) {
            val colorStateDelegate =
                (mTarget as CommercePhotoModeAssem).colorStateDelegate.value as SlideIndicatorPresenter?
            if (colorStateDelegate != null && colorStateDelegate.enabled) {
                // There must be a next color to blend toward: with four blueValues, only positions
                // 0 to 2 go on.
                if (position < 0 || position >= colorStateDelegate.blueValues!!.size - 1) {
                    return
                }
                val abs = Math.abs(colorStateDelegate.lastOffset - position - positionOffset)
                val interval = colorStateDelegate.slideOffset
                // Small moves are ignored. With lastOffset 1.3, position 1, offset 0.35 and
                // slideOffset 0.1, the change is 0.05, so nothing is redrawn.
                if (abs <= interval) {
                    return
                }
                colorStateDelegate.lastOffset = position + positionOffset
                // The cache key combines page and step: currentIndex 10, position 2, offset 0.5
                // and slideOffset 0.25 give 20 + 2 = 22.
                val index = colorStateDelegate.currentIndex * position + (positionOffset / interval).toInt()
                var colors = colorStateDelegate.colorCache!!.get(index)
                if (colors == null) {
                    colors = colorStateDelegate.getColorsAt(positionOffset, position)
                    colorStateDelegate.colorCache!![index] = colors
                }
                val finalColors = colors
                // The cached or newly computed colors are handed, with the presenter, to a task
                // posted with no delay instead of being applied during this call.
                ThreadUtils2.postDelayed(0L, AwS410S0200000_16(colorStateDelegate, finalColors,
                    54))
            }
        }
    }

    final override fun onPageSelected(position: Int) {
        if (mTriggerId == 0) {
            CommercePhotoModeAssem.LOGGER.log(
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("time onPageSelected: position is ").append(position)
                        .append(", time is ").append(System.currentTimeMillis())
                )
            )
            (mTarget as CommercePhotoModeAssem).onPhotoPageSelected(position, false)
        } else if (mTriggerId == 1) {
            val adNewFakeUserProfileDetailFragmentWidget =
                mTarget as AdNewFakeUserProfileDetailFragmentWidget
            adNewFakeUserProfileDetailFragmentWidget.selectFragment(position)
        }
    }
}
