/*
 * Runs when the game UI state machine enters the floating state. On entry it clears the tips,
 * guide and bubble. When an adjustment is requested, or the machine comes back from expandedState,
 * it picks a corner for the container window, clamps the window between two computed bounds and
 * passes the corner to the content view. Leaving punishState replays the punishment look and
 * notice. The only command handled here is a float-ball click, which moves the machine to
 * expandedState.
 */
package app.ui

import android.graphics.Point
import android.text.TextUtils
import android.view.WindowManager
import com.bytedance.android.livesdk.game.broadcast.bgbroadcast.ConstraintFloatWindowLayout
import com.bytedance.android.livesdk.livesetting.broadcast.GameFloatTipsOptimize
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.internal.AwS622S0100000_26

class FloatingState(
    val callbacks: ActionCallbacks
) : GameUiState(callbacks, "floatingState") {
    override fun onEnter(previous: GameUiState?) {
        Logger20.info("GameUiStateMachine2", "enter_state_floating")
        super.onEnter(previous)
        this.callbacks.tipsController.dismissAll()
        this.callbacks.guideController.hide()
        this.callbacks.bubbleController.hide()
        val machine = this.callbacks
        // With no adjustment request and a previous state other than expandedState, the window
        // keeps its position. A return from punishState only refreshes floatWindow.
        if (!machine.positionCalculator.needsAdjust && previous != machine.expandedState) {
            if (previous == this.callbacks.punishState) {
                this.callbacks.floatWindow?.refresh()
            }
        } else {
            // Snap the window to its nearest corner and keep it inside the allowed bounds.
            val calculator = machine.positionCalculator
            val width = machine.containerWindow.getView().width
            val height = machine.containerWindow.getView().height
            val contentWidth = machine.contentWindow.getView().width
            val contentHeight = machine.contentWindow.getView().height
            val params: WindowManager.LayoutParams = machine.containerWindow.window.layoutParams
            var x = params.x
            val y = params.y
            // moveTo is invoked at most once below, with the clamped x and y, and only if a bound
            // changed them.
            val moveTo = AwS622S0100000_26(machine, 29)
            val center = calculator.computeBound(width, height, contentWidth, contentHeight, 1)
            val centerY = center.y
            // The corner comes from comparing the window position with the center bound. x >
            // center.x gives 4 when y > center.y and 3 otherwise. Any x not beyond center.x gives
            // 2 when y > center.y and 1 otherwise, so x exactly at center.x counts as left.
            // Example: center (500, 900) and a window at (700, 300) give corner 3.
            calculator.corner = if (y > centerY && x > center.x) {
                4
            } else if (y <= centerY && x > center.x) {
                3
            } else if (y > centerY && x < center.x) {
                2
            } else {
                1
            }
            val maxPoint = calculator.computeBound(width, height, contentWidth, contentHeight, 0)
            val offsetX = contentWidth + calculator.margin
            FloatScreenInfo.screenHeight()
            FloatScreenInfo.screenWidth()
            var corner = calculator.corner
            var minX = DimenUtils.dp(10)
            val resolvedCorner = if (corner == 0) calculator.corner else corner
            // Corners 3 and 4, the right-hand ones, push the lower x bound out by contentWidth
            // plus margin. Example: dp(10) = 30, contentWidth 200 and margin 20 give minX 250.
            if (resolvedCorner == 3 || resolvedCorner == 4) {
                minX += offsetX
            }
            val baseY = DimenUtils.dp(10)
            if (corner == 0) {
                corner = calculator.corner
            }
            // For corners 2 and 4 (y > center.y), the lower y bound shifts by contentHeight minus
            // the container height. The shift is negative when the container is taller than the
            // content.
            val minY = if (corner == 2 || corner == 4) baseY + contentHeight - height else baseY
            val minPoint = Point(minX, minY)
            var moved = false
            // Lower bounds are applied before upper ones, so if minX exceeds maxPoint.x the window
            // ends at maxPoint.x.
            if (x < minPoint.x) {
                x = minPoint.x
                moved = true
            }
            var newY = minPoint.y
            if (y < newY) {
                moved = true
            } else {
                newY = y
            }
            if (x > maxPoint.x) {
                x = maxPoint.x
                moved = true
            }
            // Clamping y to the upper bound always calls moveTo. Otherwise moveTo runs only if an
            // earlier bound changed the position.
            if (newY > maxPoint.y) {
                newY = maxPoint.y
                moveTo.invoke(x, newY)
            } else if (moved) {
                moveTo.invoke(x, newY)
            }
            val contentView = machine.contentWindow.getView()
            if (contentView is BaseFloatView) {
                contentView.setCorner(calculator.corner)
            }
        }
        // The notice text is the room's resolved warningTag key when it is non-empty, and a
        // fallback from callbacks otherwise. Nothing is sent if the global data channel holds no
        // Room.
        if (previous == this.callbacks.punishState) {
            val contentView = this.callbacks.contentWindow.getView()
            if (contentView is BaseFloatView) {
                contentView.showPunishState()
            }
            // The experiment group posts a PunishTip through MessageEventCenter, gated by
            // noticeHelper.enabled. The other group shows a muting tip dialog, gated by
            // mutingTipEnabled.
            if (GameFloatTipsOptimize.isExperimentGroup()) {
                val liveGameStartNoticeHelper = this.callbacks.noticeHelper
                val room = DataChannelGlobal.globalChannel.get(RoomKey::class.java) as Room?
                if (room != null) {
                    CardNameResolver.getInstance()
                    val str: String? = if (!TextUtils.isEmpty(CardNameResolver.resolve(room.warningTag?.text?.key))) {
                        CardNameResolver.getInstance()
                        CardNameResolver.resolve(room.warningTag?.text?.key)
                    } else {
                        liveGameStartNoticeHelper.defaultTip
                    }
                    if (liveGameStartNoticeHelper.enabled) {
                        MessageEventCenter.post(PunishTip(4, str, null))
                    }
                }
            } else {
                val room2 = DataChannelGlobal.globalChannel.get(RoomKey::class.java) as Room?
                if (room2 != null) {
                    val b3 = this.callbacks
                    CardNameResolver.getInstance()
                    val str2: CharSequence? = if (!TextUtils.isEmpty(CardNameResolver.resolve(room2.warningTag?.text?.key))) {
                        CardNameResolver.getInstance()
                        CardNameResolver.resolve(room2.warningTag?.text?.key)
                    } else {
                        b3.mutingTip
                    }
                    if (b3.mutingTipEnabled) {
                        showTip(PunishDialogParams(str2, TipMessageType.LIVE_TIP_MESSAGE_MUTING_TIP.ordinal, null))
                    }
                }
            }
        }
        val d3 = this.callbacks
        // This runs on every entry, after any clamping and punish handling. The stateCallbacks are
        // told last.
        d3.refreshWindow(d3.containerWindow)
        val constraintFloatWindowLayout: ConstraintFloatWindowLayout? = this.callbacks.floatWindowLayout
        if (constraintFloatWindowLayout != null) {
            val floatWindow = this.callbacks.containerWindow.window
            constraintFloatWindowLayout.updateAnchor(floatWindow?.contentView, false)
        }
        for (cb0 in this.callbacks.stateCallbacks) {
            cb0.onFloating()
        }
    }

    override fun handleCommand(commandType2: CommandType2): Boolean {
        if (commandType2 != CommandType2.CMD_CLICK_FLOAT_BALL) {
            return super.handleCommand(commandType2)
        }
        this.callbacks.floatBall?.onBallClicked()
        ActionCallbacks.transitionTo(this.callbacks, this.callbacks.expandedState)
        return true
    }
}
