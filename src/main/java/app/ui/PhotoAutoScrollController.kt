package app.ui

import callbacks.AutoScrollRunnable
import callbacks.OffsetAnimatorListener
import android.animation.ValueAnimator
import android.os.Handler
import com.bytedance.assem.arch.reused.ReusedAssem
import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility
import com.ss.android.ugc.aweme.ability.IPhotoAutoScrollAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AwS538S0100000_11

class PhotoAutoScrollController(
    @JvmField val assem: ReusedAssem<out PagingMarker>,
    @JvmField val autoScrollAbility: IPhotoAutoScrollAbility,
    @JvmField val viewModel: PhotoViewModelV2,
    @JvmField val slidesAbilityProvider: Function0<IPhotoSlidesAbility?>,
    @JvmField val indicatorProvider: Function0<ISlideIndicatorAbility?>,
    @JvmField val bottomIndicatorProvider: Function0<BottomSlideIndicatorAbility?>
) {
    @JvmField var autoPlaying = false
    @JvmField var pageVisible: Boolean? = null
    @JvmField var lastPosition: Int? = null
    @JvmField val handler = LazyFactory2.lazy(AFwS184S0000000_10.`get$arr$`(30))
    @JvmField val animatorListener = OffsetAnimatorListener(this, 0)
    @JvmField val animator = LazyFactory2.lazy(AwS538S0100000_11(this, 20))
    @JvmField val pauseCallback = LivePhotoPlayCallback(this)
    @JvmField val resumeCallback = IndicatorPlayCallback(this)
    @JvmField val autoScrollRunnable = AutoScrollRunnable(this, 13)

    fun isLivePhotoAutoPlay(): Boolean {
        val aweme = (assem.ul() as VideoItemParams).aweme
        val rawAd = AdUtils2.toRawAd(aweme) ?: return false
        val photoCarouselInfo = rawAd.photoCarouselInfo ?: return false
        return photoCarouselInfo.enableLivePhotoAutoPlay() == true
    }

    fun usesBottomIndicator(): Boolean {
        val aweme = (assem.ul() as VideoItemParams).aweme
        val rawAd = AdUtils2.toRawAd(aweme) ?: return false
        val type = rawAd.photoCarouselInfo?.carouselIndicatorType ?: return false
        return type == 2
    }

    fun slideDuration(): Long {
        val aweme = (assem.ul() as VideoItemParams).aweme
        val rawAd = AdUtils2.toRawAd(aweme) ?: return 2150L
        val duration = rawAd.photoCarouselInfo?.carouselPhotoAutoPageSlideDuration
        return duration ?: 2150L
    }

    fun canAutoScroll(): Boolean {
        return (viewModel.getState() as PhotoState).autoScrollPaused != true && pageVisible == true
    }

    fun getCurrentPosition(): Int {
        return (viewModel.getState() as PhotoState).currentPhotoIndex
    }

    fun getSlideHolder(position: Int): PhotoFeedView? {
        val holder = slidesAbilityProvider()?.getHolderAt(position)
        return holder as? PhotoFeedView
    }

    fun getAnimator(): ValueAnimator {
        return animator.getValue() as ValueAnimator
    }

    fun onPageSelected(position: Int, isSlideOnly: Boolean) {
        val holder = getSlideHolder(position)
        if (isLivePhotoAutoPlay()) {
            (handler.getValue() as Handler).removeCallbacks(autoScrollRunnable)
            if (autoPlaying && holder != null) {
                holder.setPlayProgressListener(pauseCallback)
            }
        }
        if (usesBottomIndicator()) {
            if (holder != null) {
                getAnimator().cancel()
                holder.setPlayProgressListener(resumeCallback)
            } else if (lastPosition == position) {
                if (isSlideOnly) {
                    startAnimator((getAnimator().animatedValue as? Float) ?: 0f, position)
                }
            } else {
                startAnimator(0f, position)
            }
        }
        lastPosition = position
    }

    fun startAnimator(startValue: Float, position: Int) {
        getAnimator().cancel()
        getAnimator().setFloatValues(startValue, 1f)
        getAnimator().duration = slideDuration()
        animatorListener.position = position
        getAnimator().start()
        if (!canAutoScroll()) {
            getAnimator().pause()
        }
    }

    fun onVisibilityChanged(visible: Boolean?) {
        if (usesBottomIndicator() && getSlideHolder(getCurrentPosition()) == null) {
            if (visible == true) {
                getAnimator().pause()
            } else {
                getAnimator().resume()
            }
        }
    }
}
