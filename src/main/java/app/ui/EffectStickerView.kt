/*
 * Shows the applied live effect as an icon with a scrolling name line and sends a
 * sticker-info-show event. bind takes one of three paths. For effects EffectSourceChecker reports
 * as local, it spins a loading icon, arms a timeout runnable and fetches the owner's user record
 * through a shared response cache before filling in the name. For source 0 it shows the name at
 * once, and for any other source it shows a fixed string. The effect field and succeeded flag are
 * shared by bind, the asynchronous lookup callback and the timeout runnable.
 */
package app.ui

import android.content.Context
import android.text.BidiFormatter
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectHouseInfoRequestTimeoutSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.tiktok.lite.R

class EffectStickerView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) {
    private val iconView: ImageView
    private val clickView: View
    private val nameView: MarqueeTextView
    /**
     * Posted with the request-timeout delay in bind and removed when the owner lookup answers, so
     * it runs only if no answer came in time or no lookup was started; it then ends the loading
     * state and shows the fallback nr8 text.
     */
    private val spinRunnable: Runnable

    private var clickListener: (() -> Unit)? = null
    private var effect: LiveEffect? = null

    private val appName = "TikTok"

    /**
     * Becomes the reported status: true sends "done" and false sends "failed". bind clears it for
     * each non-null effect.
     */
    private var succeeded = false

    private var isLoading = false

    init {
        View.inflate(context, R.layout.gdv, this)
        iconView = findViewById(R.id.vdz)
        clickView = findViewById(R.id.gi9)
        nameView = findViewById(R.id.gi_)

        clickView.setOnDebouncedClickListener {
            clickListener?.invoke()
        }

        spinRunnable = Runnable {
            succeeded = true
            reportStickerInfoShow()
            isLoading = false
            // The event is sent before this check, so a timeout still reports after the view was
            // unbound.
            if (effect == null) return@Runnable
            resetIcon()
            nameView.text = getStringResource(R.string.nr8)
            nameView.pauseMarquee()
        }
    }

    /**
     * Every effect field is read null-safely, and source falls back to 0 when no effect is bound.
     */
    private fun reportStickerInfoShow() {
        val event = LiveEventFactory.createEvent("livesdk_live_sticker_info_show")
        event.setChannelGlobals()
        event.putValue(effect?.effectId, "sticker_id")
        event.putValue(effect?.resourceId, "resource_id")
        event.putValue(effect?.name, "sticker_name")
        event.putValue(effect?.source ?: 0, "source")
        event.putValue(if (succeeded) "done" else "failed", "status")
        event.send()
    }

    fun bind(effect: LiveEffect?) {
        this.effect = effect
        // A null effect hides the view and skips every later step, including removal of any
        // pending timeout runnable.
        if (effect == null) {
            val oldVisibility = visibility
            visibility = GONE
            animateVisibility(oldVisibility, GONE, this)
            return
        }
        succeeded = false
        val oldVisibility = visibility
        visibility = VISIBLE
        animateVisibility(oldVisibility, VISIBLE, this)
        // Drops a timeout left from a previous bind before any path starts.
        HandlerHook.viewRemoveCallbacks(this, spinRunnable)
        if (EffectSourceChecker.isLocal(effect)) {
            iconView.setImageResource(R.drawable.egb)
            RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                .5f,
                Animation.RELATIVE_TO_SELF,
                .5f
            ).apply {
                duration = 2000
                // -1 repeats the 2-second full turn until resetIcon clears the animation.
                repeatCount = -1
                interpolator = LinearInterpolator()
            }.let(iconView::startAnimation)
            HandlerHook.viewRemoveCallbacks(this, spinRunnable)
            // Arms the timeout: if the lookup callback has not removed it within timeoutMs
            // milliseconds, spinRunnable finishes the loading state.
            HandlerHook.viewPostDelay(
                this,
                spinRunnable,
                LiveEffectHouseInfoRequestTimeoutSetting.timeoutMs
            )
            // Captured before the lookup and handed to EffectHouseTracker with the result.
            val start = System.currentTimeMillis()
            // Receives the bound effect with a fetched user, a cached user or null after an error,
            // reports the outcome, then rewrites the name line.
            val onDone: (EffectListItem?, User?) -> Unit =
                callback@{ inEffect: EffectListItem?, info: User? ->
                    EffectHouseTracker.reportEffectInfoFetchSuccess(
                        inEffect?.effectId, inEffect?.resourceId,
                        EffectSourceChecker.isLocal(inEffect),
                        if (!inEffect!!.isInHouse) "failed_sticker_not_found" else info?.nickName,
                        start
                    )
                    removeCallbacks(spinRunnable)
                    isLoading = false
                    // The timeout is cancelled first; this identity check then drops answers for
                    // an effect that a later bind call has replaced.
                    if (this.effect != inEffect) return@callback
                    val isInHouse = inEffect.isInHouse
                    // Effects not in house, and self-only effects below, fall back to nr9. For
                    // self-only effects the first argument is the owner's nickname, which is null
                    // when no user came back.
                    if (!isInHouse) {
                        resetIcon()
                        nameView.text = getStringResource(R.string.nr9,
                            BidiFormatter.getInstance(isRtl()).unicodeWrap(appName),
                            BidiFormatter.getInstance(isRtl()).unicodeWrap(appName)
                        )
                        return@callback
                    }
                    if (inEffect.isOnlyForSelf) {
                        resetIcon()
                        nameView.text = getStringResource(R.string.nr9,
                            info?.nickName?.let { BidiFormatter.getInstance(isRtl()).unicodeWrap(it) },
                            BidiFormatter.getInstance(isRtl()).unicodeWrap(appName)
                        )
                        return@callback
                    }
                    succeeded = true
                    // If neither display name nor name is set, the callback returns here after
                    // succeeded is set but before the icon is reset.
                    val name = (if (isDisplayNameOverride(inEffect)) inEffect.displayName
                    else inEffect.name) ?: return@callback
                    resetIcon()
                    // Each inserted value is wrapped by BidiFormatter for the view's direction, so
                    // a left-to-right name inside right-to-left text keeps its own order.
                    val effectName = BidiFormatter.getInstance(isRtl()).unicodeWrap(name)
                    val format = getStringResource( R.string.nr9,
                        effectName,
                        BidiFormatter.getInstance(isRtl()).unicodeWrap(appName)
                    )
                    nameView.text = format
                }
            // With a null or empty ownerId no lookup runs and onDone is never called, leaving
            // spinRunnable to end loading after the timeout.
            effect.ownerId?.takeIf { it.isNotEmpty() }?.apply {
                // A cached user answers synchronously; because apply is inline, this return leaves
                // bind itself.
                if (this in ResponseCache.cache) {
                    onDone(effect, ResponseCache.cache[this])
                    return
                }
                UserService.getInstance().user()
                    .getUserById(CastLongProtector.parseLong(this), "EffectHouseHelper_getUserInfoById")
                    .compose(MainScheduler.main())
                    .subscribe({ user ->
                        ResponseCache.cache[this] = user
                        onDone(effect, user)
                    }) { throwable: Throwable? -> onDone(effect, null) }
            }
        } else if (effect.source == 0) {
            succeeded = true
            resetIcon()
            val name = if (isDisplayNameOverride(effect)) effect.displayName
            else effect.name
            if (name == null) {
                nameView.text = getStringResource(R.string.nr8)
            } else {
                val effectName = BidiFormatter.getInstance(isRtl()).unicodeWrap(name)
                val format = getStringResource(R.string.nr9,
                    effectName,
                    BidiFormatter.getInstance(isRtl()).unicodeWrap(appName)
                )
                nameView.text = format
            }
            nameView.pauseMarquee()

            reportStickerInfoShow()
        } else {
            succeeded = true
            resetIcon()
            nameView.text = getStringResource(R.string.nr8)
            nameView.pauseMarquee()

            reportStickerInfoShow()
        }
    }

    /**
     * Stops the spin started in bind and swaps the loading drawable for the normal icon.
     */
    private fun resetIcon() {
        iconView.clearAnimation()
        iconView.setImageResource(R.drawable.eg0)
    }

    fun setClickListener(listener: () -> Unit) {
        clickListener = listener
    }
}
