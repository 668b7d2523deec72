/*
 * Turns presses on a profile like cell into like taps on the LiveLikeController held as the cell's
 * barrage subscription. On press it counts the click and updates the cell. When a user is bound,
 * it then checks login and room permission, posts a send event, and plays a tap animation and a
 * tilted like icon at the finger. It also restarts the timer that ends the tap run, sends a batch
 * request every progressTapCount taps, and inserts a chat message naming both users at most once.
 * On release it updates the cell again and logs a section click. The controller's likeCount,
 * rotatedBitmap, tapTimer and tipSent carry this state from tap to tap.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.dataChannel.LiveProfileLikeClickStartEvent
import com.bytedance.android.livesdk.like.LikeHelper
import com.bytedance.android.livesdk.like.SendLikeEvent
import com.bytedance.android.livesdk.livesetting.performance.degrade.LiveLikeDegradeSettings
import com.bytedance.android.livesdk.model.message.LikeMessage
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.model.message.common.TextFormat
import com.bytedance.android.livesdk.model.message.common.TextPiece
import com.bytedance.android.livesdk.model.message.common.TextPieceUser
import com.bytedance.android.livesdk.profile.cell.LikeCell
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.message.CommonMessageData
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager

import java.util.concurrent.TimeUnit

class LikeTouchListener(val view: LikeCell, val owner_ViewBinding: User?) :
    View.OnTouchListener {

    /**
     * Always returns true, so the view consumes every event, including moves; only ACTION_DOWN and
     * ACTION_UP are acted on.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.clickCount++
                val result = owner_ViewBinding
                // Cleared on each press, so on release updateLikeCount gets true unless something
                // sets canReset in between.
                view.canReset = false
                view.onTouchIcon(event)
                view.updateLikeCount(true)
                // The tap runs only with a bound user, and the cast requires the subscription to
                // be a LiveLikeController; the lambda becomes onTapEnd, which the tap timer calls
                // later.
                if (result != null) {
                    view.barrageSubscription?.let {
                        (it as LiveLikeController).onLikeTap(event, result) { view.updateLikeCount(false) }
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                view.onTouchIcon(event)
                view.updateLikeCount(!view.canReset)
                ProfileDialog.defaultState.logSectionClick(
                    view.session, SectionType2.EXPAND, "like", null
                )
            }
        }
        return true
    }

    /**
     * Written as an extension so it reads and updates the controller's fields directly; the early
     * returns below leave all of that state untouched.
     */
    private fun LiveLikeController.onLikeTap(event: MotionEvent, user: User, onTapEnd: () -> Unit) {
        val fromUserId = user.id
        if (!UserService.getInstance().user().isLogin) {
            return
        }
        val roomAuthStatus = room?.roomAuthStatus
        // A null auth status lets the tap through; only an explicit enableDigg of false blocks it.
        if (roomAuthStatus != null && !roomAuthStatus.enableDigg) {
            return
        }
        dataChannel?.put(SendLikeEvent::class.java, SendLikeAction(fromUserId))
        likeCount++

        var bitmap = helper.value?.getLikeIcon(true)
        // The icon is rotated once and cached. If rotation throws, the unrotated icon is cached
        // instead, so it is not retried. If no icon exists yet, nothing is cached and the next tap
        // tries again.
        val cached = rotatedBitmap
        if (cached == null) {
            if (bitmap != null) {
                try {
                    val width = bitmap.width
                    val height = bitmap.height
                    val matrix = Matrix()
                    // 340 degrees about the centre tilts the icon 20 degrees counter-clockwise on
                    // screen.
                    matrix.setRotate(340f, (width / 2).toFloat(), (height / 2).toFloat())
                    val rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
                    rotatedBitmap = rotated
                    bitmap = rotated
                } catch (th: Throwable) {
                    FLogger.e("LiveProfileLikeHelper", "rotateBitmap failed:", th)
                    rotatedBitmap = bitmap
                }
            }
        } else {
            bitmap = cached
        }
        if (bitmap != null && !bitmap.isRecycled) {
            val pool = animatorHolder.value
            val rawX = event.rawX
            val rawY = event.rawY
            val poolHelper = pool.controller.helper.value
            // A negative size means unset; it is filled once from the dimension resource.
            if (poolHelper is LikeHelper && poolHelper.likeIconSize < 0) {
                poolHelper.likeIconSize = DisplayUtils.getDimensionPixelSize(R.dimen.arl)
            }
            val tapHelper = pool.controller.helper.value
            // A missing helper counts as animation enabled.
            if (tapHelper == null || tapHelper.isTapAnimationEnabled()) {
                val containerLocation = IntArray(2)
                pool.controller.container.getLocationOnScreen(containerLocation)
                // For left-to-right layouts, with rawX 500, the container at x 100 and iconSize
                // 255, tapX is 145. tapY sits iconSize*3/2 (integer, 382 for 255) above the touch,
                // relative to the container.
                val tapX = if (!DisplayUtils.isRtl()) {
                    rawX - containerLocation[0] - LiveLikeController.iconSize
                } else {
                    containerLocation[0] + rawX
                }
                val tapY = rawY - containerLocation[1] - LiveLikeController.iconSize * 3 / 2
                val tapPoint = PointF(tapX, tapY)
                // Reuse an idle tap animation view if there is one
                var lottieView = if (pool.idleViews.isNotEmpty()) pool.idleViews.firstOrNull() else null
                if (lottieView != null) {
                    // Removed from the idle list before use, so a running view is not handed out
                    // twice.
                    pool.idleViews.remove(lottieView)
                    pool.placeAt(lottieView, tapPoint)
                } else {
                    lottieView = TapLottieView(pool.controller.context)
                    pool.placeAt(lottieView, tapPoint)
                    val params = FrameLayout.LayoutParams(LiveLikeController.iconSize, LiveLikeController.iconSize)
                    params.gravity = Gravity.BOTTOM or Gravity.END
                    // New views are added at bottom-end with icon-sized bounds, and their
                    // animation is loaded from the zip only at creation.
                    pool.controller.container.addView(lottieView, params)
                    LottieLoader.loadFromResource(
                        lottieView,
                        ResourceDirs.get("tiktok_live_lottie_resource", "tiktok_live_watch_resource_normal_1"),
                        "digg_tap_lottie.zip"
                    )
                }
                lottieView.playAnimation()
            }
            val viewLocation = IntArray(2)
            pool.controller.bitmapView.value.getLocationOnScreen(viewLocation)
            // Places the icon half an icon left of and a full icon above the touch, relative to
            // the bitmap view; the same point is passed as both start and end.
            val startX = if (!DisplayUtils.isRtl()) {
                rawX - viewLocation[0] - LiveLikeController.iconSize / 2
            } else {
                LiveLikeController.iconSize / 2 + (viewLocation[0] + rawX)
            }
            val startY = rawY - viewLocation[1] - LiveLikeController.iconSize
            val pointF = PointF(startX, startY)
            PointF(rawX, rawY)
            pool.controller.bitmapView.value.showLike(bitmap, pointF, pointF, false)
        }
        // room must be non-null here. A tap on the room owner's profile posts the start event.
        if (fromUserId == room!!.owner.id) {
            dataChannel?.post(LiveProfileLikeClickStartEvent::class.java)
        }
        // Cancels any live timer so the countdown restarts on each tap; onTapEnd fires only
        // tapIntervalMs (500 ms by default) after the last tap.
        if (tapTimer == null || !tapTimer!!.isDisposed) {
            tapTimer?.dispose()
        }
        tapTimer =
            RxStream.timer(
                tapIntervalMs,
                TimeUnit.MILLISECONDS,
            ).observeOn(MainScheduler.get())
                .subscribe({ onTapEnd() }, LikeTimeoutErrorConsumer.INSTANCE)
        // With progressTapCount 15, taps 15, 30, 45 each send 15 likes; taps after the last
        // multiple are not sent from here. The controller's init keeps progressTapCount positive,
        // so the modulo is defined.
        if (likeCount % progressTapCount == 0L) {
            sendLike(progressTapCount, fromUserId)
        }
        if (tipSent) {
            return
        }
        val im: IMessageManager? = dataChannel?.get(MessageManagerKey::class.java)
        val liver = CurrentUserProvider.getCurrentUser()
        // The target comes from User.from with its badge list cleared before it is placed in the
        // message.
        val target = User.from(user)?.also { it.badgeList = null }
        // The message needs a message manager, a current user, a target, and avatar animation not
        // degraded.
        if (im != null && liver != null && !LiveLikeDegradeSettings.disableAvatarAnim(
                dataChannel
            ) && target != null
        ) {
            room!!.id
            val roomId = room.id
            // The message is built with showMsg set, for this room, with the current user as
            // sender.
            val data = CommonMessageData()
            data.roomId = roomId
            data.showMsg = true
            val message = LikeMessage(true, liver)
            message.baseMessage = data
            val pattern = DisplayUtils.getString(R.string.o70)
            val text = Text()
            text.key = "pm_mt_guest_points_comments_likes_sent_to_guest"
            text.defaultPattern = pattern
            val defaultFormat = TextFormat()
            defaultFormat.color = "#ffffff"
            text.defaultFormat = defaultFormat
            val senderUser = TextPieceUser()
            senderUser.user = message.user
            val senderPiece = TextPiece()
            senderPiece.userValue = senderUser
            val targetUser = TextPieceUser()
            targetUser.user = target
            val targetPiece = TextPiece()
            targetPiece.userValue = targetUser
            val userFormat = TextFormat()
            // The ARGB int is printed as hex, so 0xFF112233 gives "#ff112233"; both user pieces
            // share this colour.
            userFormat.color = String.format("#%x", DisplayUtils.getColor(R.color.aa1))
            senderPiece.format = userFormat
            val pieceType = TextPieceType.USER
            senderPiece.type = pieceType.pieceType
            targetPiece.format = userFormat
            targetPiece.type = pieceType.pieceType
            text.pieces = listOf(senderPiece, targetPiece)
            message.baseMessage.displayText = text
            im.insertMessage(message, true)
            // Set only after insertion, so a skipped attempt is retried on the next tap.
            tipSent = true
        }
    }
}
