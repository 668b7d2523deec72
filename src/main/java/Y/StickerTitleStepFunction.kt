/*
 * Dispatches stream-mapping calls to one of six private steps, chosen by the id given at
 * construction. Steps 0 and 1 turn carousel slide items into loading states and store the progress
 * on the presenter. Steps 2 and 3 verify an article title and, when parsing is enabled, parse it
 * through a task on the main scheduler while the calling thread waits. Steps 4 and 5 hand bitmap
 * loading to the target. Step 3 builds an instance with id 2, so that id must stay bound to title
 * parsing.
 */
package Y

import X.BitmapDescriptor
import X.BitmapDescriptorWithStyle
import X.BitmapLoader
import X.CameraEffectCarouselPresenter
import X.CarouselElementLoading
import X.CheckResult3
import X.CompletedSlideItem
import X.IFn
import X.IoScheduler2
import X.MainScheduler
import X.Observable4
import X.ProgressSlideItem
import X.SearchPresenter
import X.SlideDataItem
import X.StyledBitmapLoader
import X.StyledSlideItem
import X.TitleMismatchException
import X.TitleParseTask
import X.TraceStringCallable
import X.ValueBox
import X.VerifyFailureException
import com.ss.android.ugc.aweme.ogc.news.sticker.common.ArticleStickerSettingsConfig
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Stream function that runs one of several steps on its input, selected by the step id.
 */
open class StickerTitleStepFunction(@JvmField var target: Any?, @JvmField val `$id`: Int) : IFn {
    final override fun apply(p0: Any?): Any? = when (`$id`) {
        0 -> step0(p0)
        1 -> step1(p0)
        2 -> step2(p0)
        3 -> step3(p0)
        4 -> step4(p0)
        5 -> step5(p0)
        else -> null
    }

    /**
     * Maps a slide item to a loading state. An in-progress item shows its progress, color and icon
     * and stores the progress in retryCount. A completed item shows 100 and resets retryCount to
     * 0. Any other item shows not loading at 0.
     */
    private fun step0(p0: Any?): Any? {
        val oldBusinessData = (target as CameraEffectCarouselPresenter)
        val it = (p0 as SlideDataItem)
        when (it) {
            is ProgressSlideItem -> {
                val cameraEffectCarouselData = it as ProgressSlideItem
                oldBusinessData.retryCount = cameraEffectCarouselData.progress
                return CarouselElementLoading(
                    true,
                    cameraEffectCarouselData.progress,
                    cameraEffectCarouselData.color,
                    cameraEffectCarouselData.iconHolder
                )
            }

            is CompletedSlideItem -> {
                val cameraEffectCarouselData = it as CompletedSlideItem
                oldBusinessData.retryCount = 0
                return CarouselElementLoading(
                    true,
                    100,
                    if (cameraEffectCarouselData is StyledSlideItem) cameraEffectCarouselData.getColor() else 0,
                    if (cameraEffectCarouselData is StyledSlideItem) cameraEffectCarouselData.getIconHolder() else null
                )
            }

            else -> {
                oldBusinessData.retryCount = 0
                return CarouselElementLoading(
                    false,
                    0,
                    if (it is StyledSlideItem) it.getColor() else 0,
                    if (it is StyledSlideItem) it.getIconHolder() else null
                )
            }
        }
    }

    /**
     * Same as step 0, except that completed items get no special case: they fall into the last
     * branch and show as not loading at 0.
     */
    private fun step1(p0: Any?): Any? {
        val oldBusinessData = (target as CameraEffectCarouselPresenter)
        val it = (p0 as SlideDataItem)
        when (it) {
            is ProgressSlideItem -> {
                oldBusinessData.retryCount = it.progress
                return CarouselElementLoading(
                    true,
                    it.progress,
                    it.color,
                    it.iconHolder,
                )
            }

            else -> {
                oldBusinessData.retryCount = 0
                return CarouselElementLoading(
                    false,
                    0,
                    if (it is StyledSlideItem) it.getColor() else 0,
                    if (it is StyledSlideItem) it.getIconHolder() else null
                )
            }
        }
    }

    /**
     * Runs title parsing on the main scheduler and blocks until the task counts down the latch or
     * the timeout passes, which is 5000 ms when the setting is unset. Step 3 subscribes this on
     * the IO scheduler.
     */
    private fun step2(p0: Any?): Any? {
        val title = (p0 as String)
        val countDownLatch = CountDownLatch(1)
        val valueBox = ValueBox<Any?>()
        MainScheduler.getInstance().execute(
            TitleParseTask(
                target as SearchPresenter,
                title,
                valueBox,
                countDownLatch
            )
        )
        val timeout = (ArticleStickerSettingsConfig.getConfig().titleParseTimeoutTimeMs ?: 5000L)
        countDownLatch.await(timeout, TimeUnit.MILLISECONDS)
        // On a timeout the pair holds whatever the box has by then, or an empty string if nothing
        // was stored.
        return title to (valueBox.element ?: "")
    }

    /**
     * First rejects a result whose title no longer matches the presenter's current title, then one
     * that failed verification. A passing title is parsed through step 2 when enableTitleParse is
     * unset or 1; otherwise it is paired with an empty string.
     */
    private fun step3(p0: Any?): Any? {
        val verifyResult = (p0 as CheckResult3)
        val title = verifyResult.title
        if (title != (target as SearchPresenter).titleProvider.getTitle()) {
            throw TitleMismatchException()
        }
        if (!verifyResult.success) {
            throw VerifyFailureException(verifyResult.reason)
        }

        val parse = ArticleStickerSettingsConfig.getConfig().enableTitleParse
        if (parse == null || parse == 1) {
            return Observable4.fromCallable(TraceStringCallable(title, 0))
                .map(
                    StickerTitleStepFunction(
                        target,
                        2
                    )
                )
                .subscribeOn(IoScheduler2.get())
        }

        return Observable4.just(title to "")
    }

    /**
     * Steps 4 and 5 only forward the descriptor to the target loader and return its result.
     */
    private fun step4(p0: Any?): Any? = (target as BitmapLoader).load((p0 as BitmapDescriptor))
    private fun step5(p0: Any?): Any? = (target as StyledBitmapLoader).load((p0 as BitmapDescriptorWithStyle))
}
