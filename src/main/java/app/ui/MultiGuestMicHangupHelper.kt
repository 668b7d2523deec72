package app.ui

import Y.LiveInteractDialogListener
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicApplyHangupSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveTopLiveExitSnapshotScaleSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestHangupP2EnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TopLiveExitAnimEnableConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TopLiveExitAnimSnapshotStrongRefSetting
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS290S0000000_13
import kotlin.jvm.internal.AwS609S0100000_13

object MultiGuestMicHangupHelper {
    private const val TAG = "MultiGuestMicHangupHelper"
    private const val TAG_INTRO_PANEL = "multi_guest_intro_panel_tag"
    @JvmField var isIntroShowing = false
    @JvmField var alveVexStatus = 0
    @JvmField var pendingApplyFallback = false
    @JvmField var weakSnapshot: WeakReference<Bitmap>? = null
    @JvmField var strongSnapshot: Bitmap? = null
    @JvmField var lastSnapshotTime = 0L
    @JvmField var previousSnapshotTime = 0L
    // 0 = no snapshot, 1 = snapshot cached
    @JvmField var snapshotState = 0

    @JvmStatic
    fun reportExitAnimResult(
        state: Int,
        errorReason: String?,
    ) {
        val builder = LiveEventFactory.createEvent("livesdk_toplive_exit_anim_play_result")
        builder.putValue(state, "result")
        if (!StringUtil.isEmpty(errorReason)) {
            builder.putValue(errorReason, "err_reason")
        }
        builder.send()
    }

    @JvmStatic
    fun shouldPlayExitAnim(
        event: HangupEvent?,
        hostActivity: HostActivity?,
    ): Boolean {
        if (!MultiGuestHangupP2EnableSetting.isEnable) {
            Logger26.i(TAG, "shouldPlayTopLiveHangoutExitAnim false, exit anim disabled")
            return false
        }
        val sessionProvider = RoomConfigHolder2.sessionProvider
        val enterFromMerge =
            sessionProvider?.linkSession?.mEnterRoomConfig?.mRoomsData?.enterFromMerge
        if (enterFromMerge != "live_merge") {
            Logger26.w(
                TAG,
                "shouldPlayTopLiveHangoutExitAnim false, enterFromMerge = " + enterFromMerge,
            )
            return false
        }
        val isFromMgTopLive =
            sessionProvider?.linkSession?.mEnterRoomConfig?.mRoomsData?.isFromMgTopLive == "1"
        if (event != null && event.isFromHangoutInternalRoom || isFromMgTopLive) {
            Logger26.w(
                TAG,
                "shouldPlayTopLiveHangoutExitAnim false, event is from hangout internal room",
            )
            return false
        }
        val contentContainer = hostActivity?.findViewById<View>(android.R.id.content)
        if (contentContainer == null) {
            Logger26.w(TAG, "shouldPlayTopLiveHangoutExitAnim false, container is null")
            return false
        }
        val interactService = ServiceLocator26.getService(
            IInteractService::class.java
        )
        val hasPendingApply = interactService != null && interactService.hasPendingApply() || pendingApplyFallback
        if (!hasPendingApply) {
            Logger26.w(
                TAG,
                "shouldPlayTopLiveHangoutExitAnim false, no pending apply request",
            )
            return false
        }
        if (contentContainer.width <= 0 || contentContainer.height <= 0 || !contentContainer.isAttachedToWindow) {
            Logger26.w(TAG, "shouldPlayTopLiveHangoutExitAnim false, invalid container size")
            return false
        }
        if (!TopLiveExitAnimEnableConfigSetting.isEnable) {
            Logger26.i(
                TAG,
                "shouldPlayTopLiveHangoutExitAnim failed, device score is low enough to play exit anim",
            )
            return false
        }
        return try {
            val snap = createScaledSnapshot(contentContainer)
            if (snap == null) {
                Logger26.w(
                    TAG,
                    "shouldPlayTopLiveHangoutExitAnim false, createScaledSnapshot failed",
                )
                return false
            }
            if (snap.isRecycled) {
                Logger26.w(TAG, "shouldPlayTopLiveHangoutExitAnim false, snapshot is recycled")
                return false
            }
            previousSnapshotTime = 0L
            lastSnapshotTime = SystemClock.uptimeMillis()
            if (TopLiveExitAnimSnapshotStrongRefSetting.isEnable) {
                weakSnapshot = null
                strongSnapshot = snap
            } else {
                strongSnapshot = null
                weakSnapshot = WeakReference(snap)
            }
            snapshotState = 1
            Logger26.i(
                TAG,
                "shouldPlayTopLiveHangoutExitAnim true, snapshot created and cached",
            )
            true
        } catch (e: Throwable) {
            Logger26.e(
                TAG,
                "shouldPlayTopLiveHangoutExitAnim false, hasApplyingRequest exception",
                e,
            )
            false
        }
    }

    @JvmStatic
    fun createScaledSnapshot(contentContainer: View): Bitmap? {
        val startCreateScaledSnapshot = System.currentTimeMillis()
        val containerWidth = contentContainer.width
        val containerHeight = contentContainer.height
        if (containerWidth <= 0 || containerHeight <= 0) {
            Logger26.w(
                TAG,
                "createScaledSnapshot error, width or height <= 0, width = $containerWidth, height = $containerHeight",
            )
            return null
        }
        val snapScale = LiveTopLiveExitSnapshotScaleSetting.value
        var targetWidth = (containerWidth * snapScale).toInt()
        if (targetWidth <= 0) targetWidth = containerWidth
        val targetHeight =
            (containerHeight * snapScale).toInt().takeIf { it > 0 } ?: run {
                Logger26.w(
                    TAG,
                    "createScaledSnapshot error, targetWidth or targetHeight <= 0, targetWidth = $targetWidth, targetHeight = ${(containerHeight * snapScale).toInt()}",
                )
                return null
            }
        return runCatching { Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.RGB_565) }
            .onSuccess { bitmap ->
                val canvas = Canvas(bitmap)
                canvas.scale(snapScale, snapScale)
                runCatching { ViewDrawHelper.draw(canvas, contentContainer) }
                    .onFailure {
                        recycleBitmap(bitmap)
                        Logger26.e(TAG, "createScaledSnapshot error", it)
                        return null
                    }
                Logger26.i(
                    TAG,
                    "createScaledSnapshot cost = " + (System.currentTimeMillis() - startCreateScaledSnapshot),
                )
            }
            .onFailure {
                Logger26.e(TAG, "createScaledSnapshot error", it)
                return null
            }
            .getOrNull()
    }

    @JvmStatic
    fun releaseSnapshot(bitmap: Bitmap?) {
        val target = bitmap ?: strongSnapshot ?: weakSnapshot?.get()
        if (target?.isRecycled == false) {
            target.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(target)
        }
        weakSnapshot = null
        strongSnapshot = null
        lastSnapshotTime = 0L
        previousSnapshotTime = 0L
        snapshotState = 0
    }

    @JvmStatic
    fun isHangupApplyEnabled(): Boolean {
        if (LinkMicApplyHangupSetting.isEnable) {
            return MultiGuestSuspendJoinedHelper.isSuspendJoined ||
                ((EffectSelectionHolder.getSettings().hangupApplyStatus ?: 0) == 1)
        }
        return false
    }

    @JvmStatic
    fun showIntroOrConfirmDialog(
        context: Context?,
        fragmentManager: FragmentManager?,
        controller: RefreshCallback2?,
    ) {
        val isWaiting = (EffectSelectionHolder.getSettings().hangupApplyStatus ?: 0) == 1
        if (isWaiting && isCoHostXMultiEnabled()) {
            Logger26.i(TAG, "showConfirmDialog in waiting state, cohost-x-multi")
            showNormalDialog(context, controller, true)
            return
        }
        val hostAction = ServiceLocator26.getService(IHostAction::class.java)
        val alveVexStatus = hostAction.getCachedSettingItemStatus("live_inner_push")
        Logger26.i(TAG, "shouldShowIntroPanel alveVexStatus=" + alveVexStatus)

        if (LinkMicApplyHangupSetting.isEnable && alveVexStatus == 0) {
            Logger26.i(TAG, "shouldShowIntroPanel")
            if (context != null && fragmentManager != null) {
                if (!isIntroShowing) {
                    isIntroShowing = true
                    MultiGuestMicHangupHelper.alveVexStatus = 0
                    MultiGuestEventReporter.report("show", "off")
                    val builder = PanelBuilder2()
                    builder.title = getStringResource(R.string.wbz)
                    builder.subtitle = getStringResource(R.string.wc9)
                    builder.showCloseButton = false

                    val primaryButtonConfig = DialogButtonConfig()
                    primaryButtonConfig.setText(getStringResource(R.string.wby))
                    primaryButtonConfig.listener = AwS609S0100000_13(
                        controller,
                        5
                    )
                    builder.primaryButton = primaryButtonConfig

                    val secondaryButtonConfig = DialogButtonConfig()
                    secondaryButtonConfig.setText(getStringResource(R.string.wbw))
                    secondaryButtonConfig.listener = AFwS290S0000000_13.`get$arr$`(6)
                    builder.secondaryButton = secondaryButtonConfig

                    builder.items = ArrayUtils.toList(
                        CheckableListItem2(
                            getStringResource(R.string.wc8),
                            null,
                            null,
                            false,
                            AlveVexSwitchListener
                        )
                    )
                    val panel = builder.build()
                    val dismissListener = HangupDismissListener
                    val animatorView: TuxPanel = panel.panel
                    animatorView.onDismissListener = dismissListener
                    animatorView.onCancelListener = HangupCancelListener
                    animatorView.show(fragmentManager, TAG_INTRO_PANEL)
                } else {
                    Logger26.w(TAG, "is already showing.")
                }
                return
            } else {
                return
            }
        } else {
            Logger26.i(TAG, "showNormalDialog")
            showNormalDialog(context, controller, false)
            return
        }
    }

    @JvmStatic
    fun showNormalDialog(
        context: Context?,
        controller: RefreshCallback2?,
        isWaiting: Boolean,
    ) {
        context ?: return
        val builder = AlertDialogBuilder(context)
        builder.isCancelable = false
        builder.isCanceledOnTouchOutside = false
        builder.setTitle(R.string.o7o)
        builder.setMessage(
            when {
                isWaiting -> R.string.o7n
                else -> R.string.wbx
            }
        )
        builder.setPositiveButton(R.string.o7l, LiveInteractDialogListener(controller, isWaiting, 0))
        builder.setNegativeButton(R.string.o7m, DismissDialogAction4)
        showDialog(builder.build())
    }

    private val DismissDialogAction4 = object : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * Writes the cached inner push status back to the host settings when it is non-zero.
     */
    @JvmStatic
    fun syncAlveVexStatus() {
        if (alveVexStatus != 0) {
            ServiceLocator26.getService(IHostAction::class.java)
                .updateSettingItem("live_inner_push", alveVexStatus)
        }
    }
}
