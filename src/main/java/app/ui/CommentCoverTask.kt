/*
 * Renders a comment and the cover of its post into an off-screen Bitmap and passes it to callback.
 * generateCover builds a vertical LinearLayout with an AuthorAvatarHolder for the comment and an
 * ImageView for the cover. It starts both asynchronous loads and blocks on a CountDownLatch until
 * both have released it. Then it measures, lays out and draws the view. STORY gets a taller layout
 * sized from the screen, with the avatar hidden; every other target gets a card 240dp wide and at
 * most 320dp tall.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.concurrent.CountDownLatch

/**
 * A null context makes generateCover return before anything is built, so callback is not invoked
 * and the caller receives no bitmap.
 */
class CommentCoverTask(val context: Context?,
                       val comment: Comment?, val aweme: Aweme?,
                       val sourceType: ForwardTarget, val callback: (Bitmap) -> Unit) : Runnable {

    fun generateCover() {
        if (sourceType == ForwardTarget.STORY) {
            val context = context ?: return
            // Released once by the comment header and once by the cover image
            val lock = CountDownLatch(2)
            val containerView = LinearLayout(context, null)
            containerView.orientation = LinearLayout.VERTICAL
            SystemApiHooks.setLayoutParams(
                containerView,
                FrameLayout.LayoutParams(240.dp.toPixels(), ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            containerView.gravity = Gravity.CENTER_VERTICAL
            ViewPaddings.pv(28.dp.toPixels(), containerView)
            val headerView = AuthorAvatarHolder(context, null, 0)
            val avatarSize = 28.dp.toPixels()
            val avatarInset = 30.dp.toPixels()
            headerView.setUserAvatarSize(avatarInset, avatarSize, avatarInset)
            headerView.setAvatarTextGap(10.dp.toPixels(), 0.dp.toPixels())
            headerView.setCommentFormat(33, 8, 9, 16)
            headerView.setAvatarVisible(false)
            containerView.addView(headerView)
            headerView.setData(comment
            ) { lock.countDown() }
            val coverView = ImageView(context, null)
            SystemApiHooks.setImageLayoutParams(
                coverView,
                FrameLayout.LayoutParams(168.dp.toPixels(), 224.dp.toPixels())
            )
            coverView.scaleType = ImageView.ScaleType.FIT_START
            containerView.addView(coverView)
            ViewMargins.setTop(30.dp.toPixels(), coverView)
            ViewMargins.setStart(13.dp.toPixels(), coverView)
            // Falls back to an empty URL when aweme, video, cover or urlList is null or
            // ListUtils.firstOrNull yields null. The load is still started, so the listener still
            // receives the latch.
            val coverUrl = aweme?.video?.cover?.urlList?.let { ListUtils.firstOrNull(it) } ?: ""
            ImageRequestFactory4.load(coverUrl).let {
                it.context = context
                it.setScene("load_comment_post_cover")
                it.preloadAsyncWithListener(BitmapCallback5(coverView, containerView, lock, 4))
            }
            // Waits with no timeout until both loads have counted down. Measuring before this
            // point would size the header and cover without their content. If either callback
            // needed this same thread, the wait would never end.
            lock.await()
            val screenWidth = (SizeConverter.toPair(ScreenInfo.getScreenSize(context)).first as Number).toInt()
            val screenHeight =
                    (SizeConverter.toPair(ScreenInfo.getScreenSize(context)).second as Number).toInt() - 64.dp.toPixels()
            // Keeps the 240dp-wide image at the screen's usable aspect ratio, with 320dp as the
            // floor. For a 1080x2340 px screen where 64dp = 192 px, 240dp = 720 px and 320dp = 960
            // px: 2340 - 192 = 2148, then 2148 / 1080 * 720 = 1432, and max(960, 1432) = 1432 px.
            val coverHeight =
                    Math.max(320.dp.toPixels(), (screenHeight.toFloat() / screenWidth * 240.dp.toPixels()).toInt())
            val widthSpec = View.MeasureSpec.makeMeasureSpec(240.dp.toPixels(), View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(coverHeight, View.MeasureSpec.EXACTLY)
            containerView.measure(widthSpec, heightSpec)
            containerView.layout(0, 0, containerView.measuredWidth,
                    containerView.measuredHeight)
            // The story bitmap always uses RGB_565, at two bytes per pixel and with no alpha
            // channel, whatever the device class.
            this.callback(ViewBitmapUtils.toBitmap(containerView, Bitmap.Config.RGB_565))
            return
        }
        val context = context ?: return
        val lock = CountDownLatch(2)
        val containerView = LinearLayout(context, null)
        SystemApiHooks.setLayoutParams(
            containerView,
            FrameLayout.LayoutParams(240.dp.toPixels(), 320.dp.toPixels())
        )
        containerView.orientation = LinearLayout.VERTICAL
        ViewPaddings.pt(15.dp.toPixels(), containerView)
        val headView = AuthorAvatarHolder(context, null, 0)
        val avatarSize = 44.dp.toPixels()
        val avatarInset = 20.dp.toPixels()
        headView.setUserAvatarSize(avatarInset, avatarSize, avatarInset)
        headView.setAvatarTextGap(10.dp.toPixels(), 16.dp.toPixels())
        headView.setCommentFormat(43, 5, 12, null)
        containerView.addView(headView)
        headView.setData(comment) { lock.countDown() }
        val cover = ImageView(context, null)
        SystemApiHooks.setImageLayoutParams(
            cover,
            FrameLayout.LayoutParams(120.dp.toPixels(), 160.dp.toPixels())
        )
        containerView.addView(cover)
        val coverUrl = aweme?.video?.cover?.urlList?.let { ListUtils.firstOrNull(it) } ?: ""
        ImageRequestFactory4.load(coverUrl).let {
            it.context = context
            it.setScene("load_comment_post_cover")
            it.preloadAsyncWithListener(BitmapCallback5(cover, containerView, lock, 5))
        }
        lock.await()
        val widthSpec = View.MeasureSpec.makeMeasureSpec(240.dp.toPixels(), View.MeasureSpec.EXACTLY)
        // AT_MOST lets the card shrink below 320dp when the header and cover need less height,
        // while the width stays fixed at 240dp.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(320.dp.toPixels(), View.MeasureSpec.AT_MOST)
        containerView.measure(widthSpec, heightSpec)
        containerView.layout(0, 0, containerView.measuredWidth,
                containerView.measuredHeight)

        // Low-end devices get RGB_565 at 2 bytes per pixel; others get ARGB_8888 at 4 bytes per
        // pixel, which keeps alpha.
        val config =
                if (DeviceInfo3.isLowEndDevice()) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
        this.callback(ViewBitmapUtils.toBitmap(containerView, config))
    }

    override fun run() {
        TraceLogger.begin("GenerateCommentPostSimpleCoverTask@a879.run")
        try {
            this.generateCover()
        } catch (throwable: Throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable
            }
        }
        TraceLogger.end("GenerateCommentPostSimpleCoverTask@a879.run")
    }
}
