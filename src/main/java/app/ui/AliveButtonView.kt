/*
 * Renders a two-part toggle: a square button holding an icon or a spinner, and a short text track.
 * The toggle shows and changes whether a generated sticker is animated. bind takes a StickerInfo3
 * and picks one of three looks: generating (spinner plus a per-second countdown), completed with
 * the animation on, or off; the old layout also reorders the two children. A click either cancels
 * a running generation or flips the sticker variant, first through updateStickerVariantCache and
 * then, only on success, in the shared task status repository. The countdown runs as one coroutine
 * held in job, which bind and each new countdown step cancel.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.SystemClock
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.im.common.model.StickerVariant
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.resume
import kotlin.math.ceil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * coroutineScope runs click handling and the countdown timer.
 */
class AliveButtonView @JvmOverloads constructor(
    private val coroutineScope: LifecycleCoroutineScope,
    context: Context,
    private val requestParams: GenerationSceneInfo,
) : LinearLayout(context, null, 0) {

    /**
     * Set by bind; reportToggleResponse needs its enterFrom and stickerListRank and logs nothing
     * while either is missing.
     */
    private var mobInfo: MobInfo? = null
    private var label: String? = null
    /**
     * Last bound info: bind compares against it to skip repeated binds, and clicks and status
     * updates read its sticker id and status from it.
     */
    private var statusInfo: StickerInfo3? = null
    /**
     * Sizes are converted from dp on first use only, not on every read.
     */
    private val buttonSize by lazy { context.dp(134) }
    private val iconSize by lazy { context.dp(24) }
    private val spinnerSize by lazy { context.dp(16) }
    private val trackWidth by lazy { context.dp(60) }
    private val trackHeight by lazy { context.dp(28) }
    private val stickerStoreService by lazy<StickerPanelCallback3> {
        IMStickerApi.instance.imStickerService.getStickerStoreService()
    }
    /**
     * Null when the context is not a FragmentActivity, in which case every status fetch or update
     * below is silently skipped.
     */
    private val taskStatusDataService by lazy {
        (context as? FragmentActivity)?.let { MixStudioStatusRepository.getInstance(it) }
    }
    private val tuxVibrationHelper by lazy { VibratorHelper4(context, NotificationType.SUCCESS, true) }
    private val logger by lazy { ImLogger("AliveButtonView") }
    private val offBackground by lazy<Drawable> { context.getCompatDrawable(R.drawable.khw) }
    private val uiChangeOffBackground by lazy<Drawable> { context.getCompatDrawable(R.drawable.qnp) }
    /**
     * The drawable must be a StateListDrawable, or this cast throws on first use.
     */
    private val onBackground by lazy<StateListDrawable> {
        context.getCompatDrawable(R.drawable.qnq) as StateListDrawable
    }
    private val uiChangeOnBackground by lazy<Drawable> { context.getCompatDrawable(R.drawable.kiu) }

    private val aliveIcon by lazy {
        TuxIconView(context).apply {
            layoutParams = ViewGroup.LayoutParams(iconSize, iconSize)
        }
    }

    private val spinner by lazy {
        TuxSpinner(context).apply {
            layoutParams = ViewGroup.LayoutParams(spinnerSize, spinnerSize)
        }
    }

    /**
     * Text half of the track; swapTrackViews flips its position relative to toggleButton.
     */
    private val toggleTrackText by lazy {
        TuxTextView(context).apply {
            setTuxFont(10)
        }
    }

    /**
     * Current countdown coroutine; each tick replaces it and bind cancels it, so a stale countdown
     * cannot overwrite the text of a newer state.
     */
    private var job: Job? = null

    private var listener: AliveButtonListener? = null

    /**
     * Returns early when info equals the previous value, so mobInfo is only refreshed along with a
     * changed info; otherwise it cancels any countdown before redrawing. A null info shows the off
     * look.
     */
    fun bind(info: StickerInfo3?, newMobInfo: MobInfo?) {
        if (info == statusInfo) {
            return
        }
        statusInfo = info
        mobInfo = newMobInfo
        job?.cancel()
        statusInfo?.let {
            when (val status = it.status) {
                is GeneratingStatus -> {
                    if (!CoCreationSupport.isUiChangeEnabled()) {
                        background = offBackground
                        // The old layout puts the text first while generating; swap only if it is
                        // not already first, since each swap reverses the order.
                        if (getChildAt(0) !is TuxTextView) {
                            swapTrackViews()
                        }
                    } else {
                        // The new layout leaves the child order as it is and only recolors the
                        // text.
                        background = uiChangeOffBackground
                        toggleTrackText.setTextColorRes(R.attr.a0u)
                    }
                    toggleTrackText.text = ""
                    clearView(toggleButton)
                    toggleButton.addView(spinner)
                    // Remaining seconds are clamped at zero against the uptime clock and rounded
                    // up: an end 2500 ms away gives ceil(2.5) = 3, and a past end gives 0. No
                    // countdown starts when endTimeMillis is null.
                    status.endTimeMillis?.let { endTime ->
                        val countdownTime = ceil(
                            kotlin.math.max(
                                0.0,
                                endTime - SystemClock.uptimeMillis()
                            ) / 1000
                        )
                        setCountdown(countdownTime.toInt())
                    }
                }

                is CompletedState -> {
                    // Only an enabled animation gets the on look; a completed sticker with
                    // animation off falls through to showOffState.
                    if (status.animationOn) {
                        if (!CoCreationSupport.isUiChangeEnabled()) {
                            background = onBackground
                            if (getChildAt(0) !is TuxTextView) {
                                swapTrackViews()
                            }
                            aliveIcon.setTintColorRes(R.attr.ct)
                        } else {
                            background = uiChangeOnBackground
                            aliveIcon.setIconRes(R.raw.icon_live_photo_ai_on)
                            aliveIcon.setTintColorRes(R.attr.ct)
                            toggleTrackText.setTextColorRes(R.attr.ct)
                        }
                        toggleTrackText.text = context.getString(R.string.ihg)
                        clearView(toggleButton)
                        toggleButton.addView(aliveIcon)
                    } else {
                        showOffState()
                    }
                }

                else -> showOffState()
            }

        } ?: run {
            showOffState()
        }
    }

    /**
     * Logs the toggle outcome only when enterFrom, stickerListRank and the sticker id are all
     * known; is_success is sent as 1 or 0.
     */
    fun reportToggleResponse(ok: Boolean, fromStatus: ToggleStatus, toStatus: ToggleStatus) {
        val enterFrom = mobInfo?.enterFrom
        val stickerListRank = mobInfo?.stickerListRank
        val stickerId = statusInfo?.sticker?.stickerBase?.id
        if (enterFrom == null || stickerId == null || stickerListRank == null) {
            return
        }
        val params = EventParamsBuilder()
        params.putString("enter_from", enterFromOf(enterFrom).param)
        params.putString("sticker_id", stickerId.toString())
        params.putInt(stickerListRank, "sticker_list_rank")
        params.putInt(if (ok) 1 else 0, "is_success")
        params.putString("from_status", fromStatus.param)
        params.putString("to_status", toStatus.param)
        EventLogger.log("ttsocial_mix_studio_make_alive_toggle_response", params.map)
    }

    /**
     * In the off look the button comes first again, so a text-first order left by a generating or
     * on state is swapped back.
     */
    private fun showOffState() {
        if (!CoCreationSupport.isUiChangeEnabled()) {
            background = offBackground
            aliveIcon.setTintColorRes(R.attr.dr)
        } else {
            background = uiChangeOffBackground
            aliveIcon.setIconRes(R.raw.icon_live_photo_slash)
            aliveIcon.setTintColorRes(R.attr.a0u)
            toggleTrackText.setTextColorRes(R.attr.a0u)
        }
        if (getChildAt(0) is TuxTextView) {
            swapTrackViews()
        }
        toggleTrackText.text = context.getString(R.string.ihg)
        clearView(toggleButton)
        toggleButton.addView(aliveIcon)
    }

    /**
     * Moves child 1 to index 0, which with exactly two children reverses their order. The padding
     * then puts 9 dp on the text's outer edge and 2 dp on the edge next to the button.
     */
    private fun swapTrackViews() {
        val swappedView = getChildAt(1)
        // Registers this removal with RemoveViewCausedNPEChecker before the child is detached.
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        removeViewAt(1)
        addView(swappedView, 0)
        if (getChildAt(0) is TuxTextView) {
            toggleTrackText.setPaddingRelativeCompat(
                start = context.dp(9),
                end = context.dp(2)
            )
        } else {
            toggleTrackText.setPaddingRelativeCompat(
                start = context.dp(2),
                end = context.dp(9)
            )
        }
    }

    /**
     * Writes a CompletedState for the current sticker into the shared repository; it does nothing
     * without a sticker id or a repository.
     */
    private fun updateStickerVariant(@StickerVariant variant: Int) {
        statusInfo?.sticker?.stickerBase?.id?.let { stickerId ->
            // Variant 2 marks the sticker as animated
            taskStatusDataService?.updateTaskStatus(
                stickerId,
                CompletedState(variant == 2)
            )
        }
    }

    private val toggleButton by lazy {
        FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(buttonSize, buttonSize)
        }
    }

    /**
     * Children are added button first, then text, which is the order showOffState and
     * swapTrackViews assume. showOffState then sets the initial look before any bind.
     */
    init {
        val trackLayoutParams = LinearLayout.LayoutParams(trackWidth, trackHeight)
        trackView()
        layoutParams = trackLayoutParams
        minimumWidth = context.dp(64)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(toggleButton)
        addView(toggleTrackText)
        showOffState()
        setOnDebounceClick({ onToggleClick() }, this)
    }

    /**
     * While generating, a click cancels the task. When completed, it asks for the opposite variant
     * and records that variant locally only if the cache update reports success. Any other status
     * ignores the click.
     */
    private fun onToggleClick() {
        when (val status = statusInfo?.status) {
            is GeneratingStatus -> coroutineScope.launch { cancelAnimationTask() }
            is CompletedState -> coroutineScope.launch {
                val variant = if (status.animationOn) StickerVariant.STATIC else StickerVariant.ANIMATED
                if (updateStickerVariantCache(variant)) {
                    updateStickerVariant(variant)
                }
            }
            else -> Unit
        }
    }

    /**
     * Shows the seconds, waits one second, then restarts itself with one less until zero has been
     * shown: 3 shows 3, 2, 1, 0. Each step replaces job, so cancelling job stops the chain.
     */
    private fun setCountdown(seconds: Int) {
        job?.cancel()
        job = coroutineScope.launch {
            try {
                toggleTrackText.text = context.getString(R.string.ihc, seconds)
                delay(1000L)
                if (seconds > 0) {
                    setCountdown(seconds - 1)
                }
            } catch (e: CancellationException) {
                throw e
            }
        }
    }

    /**
     * Bridges work launched in the top host activity's lifecycleScope into a suspend call. It
     * returns true after requesting the variant and syncing the avatar status, and false on any
     * exception. When there is no sticker id the calls are skipped and it still returns true.
     */
    private suspend fun updateStickerVariantCache(
        @StickerVariant variant: Int
    ): Boolean {
        return suspendCancellableCoroutine { cont ->
            (ActivityStack.getTopHolder()?.activity?.findHostActivity())?.lifecycleScope?.launch {
                try {
                    statusInfo?.sticker?.stickerBase?.id?.let { stickerId ->
                        stickerStoreService.requestStickerWithVariant(
                            StickerType.AIMOJI_STICKER_STATIC.type,
                            stickerId,
                            variant,
                            null
                        )

                        val temp = IMStickerApi.instance
                        temp.imApi.imSocialAvatarService.syncAvatarStatus(
                            variant,
                            stickerId
                        )
                        temp.imApi.imSocialAvatarService.syncAvatarStatusById(
                            stickerId.toString()
                        )
                    }
                    cont.resume(true)
                } catch (e: ApiServerException) {
                    logger.d("AliveButtonView", "api switch attr fails")
                    cont.resume(false)
                } catch (e: Exception) {
                    logger.d("AliveButtonView", "api fails due to other reasons")
                    cont.resume(false)
                }
            }
        }
    }

    /**
     * Fetches the status of the generating subtask when it has an id, then sets the sticker's
     * shared status to IdleState.
     */
    private suspend fun cancelAnimationTask() {
        val status = statusInfo?.status
        (status as? GeneratingStatus)?.animeSubtaskId?.let { taskId ->
            taskStatusDataService?.fetchTaskStatus(taskId)
        }

        statusInfo?.sticker?.stickerBase?.id?.let { stickerId ->
            taskStatusDataService?.updateTaskStatus(
                stickerId,
                IdleState
            )
        }
    }
}
