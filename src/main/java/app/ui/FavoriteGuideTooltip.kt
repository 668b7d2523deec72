/*
 * When a trigger fires and the resolved page mode is 3, builds a popup guide that shows the bound
 * video's cover next to the favorite anchor view. invoke consumes the trigger and logs the item,
 * then showTooltipGuideForOldFav sizes and styles a cover image view, configures a PopupGuideView
 * around it and starts the cover image load, handing the popup to both load callbacks. The assem's
 * guideShown, guidePopupRef and revisitRunnable are shared state that is reset or replaced on each
 * run.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.tiktok.lite.R
import Y.ARunnableS14S1200000_11
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS257S0300000_11
import kotlin.jvm.internal.AwS405S0200000_11
import kotlin.jvm.internal.AwS433S0200000_5

class FavoriteGuideTooltip : ArityFunction(2), Function2<VideoFavoriteAssem, OneShot<Boolean>?, Unit> {
    override fun invoke(assem: VideoFavoriteAssem, trigger: OneShot<Boolean>?) {
        // Stops when the trigger is null or consume() returns null. Only the presence of a value
        // matters here, not the value itself.
        trigger?.consume() ?: return
        // Needs boundItem to hold VideoItemParams data, because a null cast to the non-null type
        // throws.
        assem.logger().info("VideoFavoriteAssem showTooltipGuide aid: ${(assem.boundItem?.data as VideoItemParams).aweme.aid} eventType: ${(assem.boundItem?.data as VideoItemParams).mEventType}")
        // With any other mode, the trigger has still been consumed, but no tooltip appears.
        if (PageModeResolver.resolve() == 3) {
            showTooltipGuideForOldFav(assem)
        }
    }

    private fun showTooltipGuideForOldFav(assem: VideoFavoriteAssem) {
        // The flag is cleared before a new popup replaces the one held in guidePopupRef.
        assem.guideShown = false
        (assem.guidePopupRef?.get() as GuidePopup?)?.popupConfig()?.dismissible = false
        (assem.guidePopupRef?.get() as GuidePopup?)?.setDismissGuard(FavoriteGuard())
        // Without an activity nothing is built. The activity supplies the view context, the
        // fragment lookup and the intent extra.
        FragmentUtils2.activityOf(assem)?.let { context ->
            val cover =
                (assem.boundItem?.data as VideoItemParams)
                    .aweme
                    .video
                    ?.cover ?: return
            // This point is reached only with a cover: let is inline, so a null video or cover
            // returns from the whole method.
            val imageModel = cover.toImageUrlModel()
            val imageView =
                SmartImageView(context).apply {
                    // The box is 45 by 60 dp, with each side rounded to whole pixels.
                    applyLayoutParams(
                        ViewGroup.LayoutParams(
                            DimensionUtils2.roundToPx(DpConverter2.dpToPx(45)),
                            DimensionUtils2.roundToPx(DpConverter2.dpToPx(60)),
                        ),
                    )
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
            (assem.anchorViewLazy.value as View?)?.let { anchor ->
                anchor.getLocationOnScreen(IntArray(2))
                // If the feed tab fragment is missing, or its view is not a ViewGroup, the
                // container becomes null through the safe cast below.
                val tabFragment =
                    AdSessionManager2.from(context).findFragment("page_feed")
                val popup2 =
                    PopupGuideView(context)
                        .apply {
                            config.anchor = anchor
                            config.useCustomView = true
                            config.customView = imageView
                            config.showArrow = false
                            setStyle(true, null)
                            config.container = tabFragment?.view as? ViewGroup
                            config.position =
                                PopupPosition4.TOP
                            config.durationMs = 850L
                        }.build()
                // A weak reference avoids holding the popup. A later call reads it to make the old
                // popup non-dismissible.
                assem.guidePopupRef = WeakReference(popup2)
                val from_scene =
                    context.intent?.let {
                        // Any exception while reading the extra gives a null scene instead of
                        // aborting the tooltip.
                        try {
                            it.getStringExtra("profile_from_scene")
                        } catch (_: Exception) {
                            null
                        }
                    }
                // The context is held weakly here, as it is for the popup.
                assem.revisitRunnable = ARunnableS14S1200000_11(WeakReference(context), assem, from_scene, 11)
                popup2.setOnShowListener(FavoriteShowListener(assem, context))
                popup2.setOutsideTouchable(false)
                popup2.setClickAction(AwS433S0200000_5(anchor, popup2, 22))
                popup2.setOnDismissListener(FavoriteDismissListener(context))
                popup2.bind("feed_favorite_revisit_guide")
                // Both callbacks receive the popup, so the outcome of the image load decides what
                // happens to it.
                val onFailed = AwS405S0200000_11(popup2, assem, 70)
                val onSuccess = AwS257S0300000_11(popup2, assem, context, 7)
                // The popup is shown once the cover image has loaded
                val request = ImageRequestFactory4.load(imageModel)
                request.setCallback(BitmapCallback11(onSuccess, onFailed, 1))
                request.target = imageView
                request.placeholder = 0
                // Rounded corners with a thin themed border around the cover
                val border = BorderSpec()
                border.cornerRadius = DpConverter2.dpToPx(10)
                // When the attribute does not resolve, the border colour falls back to 0.
                border.borderColor = AttrResolver.colorOf(R.attr.zb, imageView.context) ?: 0
                border.borderWidth = DpConverter2.dpToPx(1)
                request.shape = ImageShape(border)
                request.display()
                // This requests a redraw after the load request has been started.
                imageView.invalidate()
            }
        }
    }
}
