/*
 * A single image-load callback that branches on an integer kind and casts the untyped owner to the
 * type that kind implies. On success it hides placeholders, records the loaded URL, flags an icon
 * as loaded, enables download and share buttons, defers layout work or tears down a cover's
 * animations. On failure only kinds 2, 5, 6 and 9 react, and load start and animation end are
 * ignored. The owner and kind must be paired correctly, because a mismatched pair fails the cast
 * only when a callback fires.
 */
package app.ui

import app.lambda.ViewPostRunnable
import android.graphics.drawable.Animatable
import android.view.ViewTreeObserver
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.updateViewVisibility
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorResultFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.guest.AigcWallpaperGuestResultFragment
import com.bytedance.android.livesdk.game.broadcast.widget.PhoneAsCameraSurfaceWidget
import com.bytedance.android.livesdk.game.playtogether.fragment.GameLivePlayTogetherPickedFragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS553S0100000_26

/**
 * The owner is mutable and untyped, and each kind fixes its concrete type; a kind outside 0 to 9
 * makes both callbacks do nothing.
 */
class ImageLoadListener29(
    var owner: Any?,
    val kind: Int,
) : ImageLoadListener5 {

    override fun onLoadStart() {
    }

    override fun onLoadSuccess(width: Int, height: Int, imageUrl: String?) {
        when (kind) {
            0 -> {
                val holder = owner as NoticeboardViewHolder
                holder.placeholderView?.let { it.hide() }
            }
            1 -> {
                VisibilityHelper.setVisibility(
                    0,
                    (owner as NoticeboardViewHolder2).dottedBorder,
                )
                (owner as NoticeboardViewHolder2).placeholderView.hide()
            }
            2 -> {
                val view = owner as GeniusLottieView
                // A null URL is stored as an empty string; loadingUrl is reset on both success and
                // failure, while imageUrl keeps the URL only on success.
                view.imageUrl = imageUrl.orEmpty()
                GeniusViewUtils.logDebug(view, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLoadSuccess imageUrl:").append(imageUrl)))
                view.loadingUrl = ""
            }
            3 -> {
                val view = owner as CountDownLayout
                view.isTicketIconLoaded = true
            }
            4 -> {
                val holder = owner as MarginTextHolder
                // Without an avatar view the callback returns and nothing is posted.
                val avatar = holder.avatarView ?: return
                // The follow-up work is posted through the avatar view rather than run inline.
                HandlerHook.viewPost(avatar, ViewPostRunnable(holder, 145))
            }
            5 -> {
                // Both wallpaper kinds log under the same tag; kind 5 casts to the anchor fragment
                // and kind 6 to the guest fragment.
                Logger26.logInfo("AigcWallpaperGuestResultFragment", "onLoadSuccess")
                (owner as AigcWallpaperAnchorResultFragment).downloadButton?.isEnabled = true
                (owner as AigcWallpaperAnchorResultFragment).shareButton?.isEnabled = true
                // A missing view model reports 0 as the download start time.
                WallpaperLoadTracker.onImageLoaded(
                    (owner as AigcWallpaperAnchorResultFragment).viewModel?.downloadStartTime ?: 0L,
                )
            }
            6 -> {
                Logger26.logInfo("AigcWallpaperGuestResultFragment", "onLoadSuccess")
                (owner as AigcWallpaperGuestResultFragment).downloadButton?.isEnabled = true
                (owner as AigcWallpaperGuestResultFragment).shareButton?.isEnabled = true
                WallpaperLoadTracker.onImageLoaded(
                    (owner as AigcWallpaperGuestResultFragment).viewModel?.downloadStartTime ?: 0L,
                )
            }
            7 -> (owner as PhoneAsCameraSurfaceWidget).powerSaveEnabled = true
            8 -> {
                val fragment = owner as GameLivePlayTogetherPickedFragment
                val imageLoader = fragment.imageLoader
                // When the image loader is attached to the content view, the follow-up is posted
                // to the main thread and no layout listener is added; a null loader counts as not
                // attached.
                if (imageLoader?.isAttachedTo(fragment.contentView) == true) {
                    MainThreadExecutor14.post(AwS553S0100000_26(owner as GameLivePlayTogetherPickedFragment, 927))
                    return
                }
                // Otherwise a global-layout listener is added and also registered with its
                // listener type; a null content view leaves nothing added.
                val viewTreeObserver = (owner as GameLivePlayTogetherPickedFragment).contentView?.viewTreeObserver
                if (viewTreeObserver != null) {
                    val listener = GlobalLayoutDispatcher8(owner as GameLivePlayTogetherPickedFragment, 12)
                    viewTreeObserver.addOnGlobalLayoutListener(listener)
                    ViewTreeObserverRegistry.registerObserver(
                        viewTreeObserver,
                        listener,
                        ViewTreeObserver.OnGlobalLayoutListener::class.java,
                    )
                }
            }
            // The cover content is hidden through a callback, and its lottie and genius animations
            // are stopped.
            9 -> (owner as PlaybookCoverView).run {
                contentLayout.updateViewVisibility(false, PlaybookCoverHideCallback(this))
                lottieView.cancelAnimation()
                geniusView.onPause()
            }
        }
    }

    override fun onLoadFailed(imageUrl: String?, exception: Exception) {
        when (kind) {
            0, 1, 3, 4, 7, 8 -> Unit
            2 -> {
                val view = owner as GeniusLottieView
                GeniusViewUtils.logDebug(view, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLoadFailed imageUrl:").append(imageUrl)))
                // On failure both URLs are cleared, so the view keeps no record of the failed URL.
                view.imageUrl = ""
                view.loadingUrl = ""
            }
            // Kinds 5 and 6 only log the URL and exception on failure, so the download and share
            // buttons keep whatever enabled state they had.
            5 -> Logger26.e(
                "AigcWallpaperGuestResultFragment",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("load image ").append(imageUrl).append(" failed,")),
                exception,
            )
            6 -> Logger26.e(
                "AigcWallpaperGuestResultFragment",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("load image ").append(imageUrl).append(" failed,")),
                exception,
            )
            // Kind 9 runs the same teardown as on success, so the cover is hidden whether or not
            // the image loaded.
            9 -> (owner as PlaybookCoverView).run {
                contentLayout.updateViewVisibility(false, PlaybookCoverHideCallback(this))
                lottieView.cancelAnimation()
                geniusView.onPause()
            }
        }
    }

    override fun onAnimationEnd(animatable: Animatable) {
    }
}
