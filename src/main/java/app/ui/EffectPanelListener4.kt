/*
 * Handles effect updates for the guest panel key and ignores updates for any other direction. It
 * shows or hides the binder's tip text and restarts a three-second delayed callback tied to the
 * fragment lifecycle. It then forwards the update to the binder's own callback. For a changed
 * sticker, filter, beauty or sticker-extra effect, it also fades in whichever panel of the
 * binder's EffectAnimator is currently active.
 */
package app.ui

import Y.CallbackConsumer6
import android.animation.AnimatorSet
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import java.util.concurrent.TimeUnit

class EffectPanelListener4(val binder: ComposerTextBinder) : ComposerCallback {
    override fun onEffectUpdated(effect: LiveEffect?, direction: String?, hasChanged: Boolean) {
        if (direction == PanelConstants.GUEST_PANEL_KEY) {
            val textView = binder.textView
            if (textView != null) {
                // With no change the tip is hidden outright; with a change it is shown only when
                // the effect carries non-empty tip text.
                if (hasChanged) {
                    if (ViewUtils.hasText(effect?.getTipText())) {
                        ViewUtils.setVisible(binder?.textView)
                        binder?.textView?.setText(effect?.getTipText() ?: "")
                    } else {
                        ViewUtils.setGone(binder?.textView)
                    }

                    // Disposes the pending timer from the previous update, so only the newest
                    // tip's delay stays live.
                    if (
                        binder?.composerHost == null ||
                        (binder?.composerHost as? Disposable4)?.isDisposed == true
                    ) {
                    } else {
                        (binder?.composerHost)?.dispose()
                    }

                    if (!binder?.fragment!!.isAdded) {
                    } else {
                        // The timer fires once after three seconds on the main thread and is bound
                        // to the fragment's lifecycle; it is stored so the next update can dispose
                        // it.
                        binder?.composerHost = TimerObservable.timer(3L, TimeUnit.SECONDS)
                            .observeOn(MainScheduler2.mainThread())
                            .compose(
                                FragmentLifecycleTransformer.bind(binder?.fragment)
                            )
                            .subscribe(
                                CallbackConsumer6(binder!!, 116),
                                MultiGuestPreviewStickerTip2Consumer
                            )
                    }
                } else {

                    ViewUtils.setGone(textView)
                }
            }

            // Forwarding runs even when the text view is missing, so the inner callback sees every
            // guest-panel update.
            binder?.callback?.onEffectUpdated(effect, direction, hasChanged)

            if (effect == null) {
            } else {
                if (
                    EffectTypeChecker.isStickerEffect(effect) ||
                    EffectTypeChecker.isFilterEffect(effect) ||
                    effect?.getStickerSdkExtra()?.pl != null ||
                    EffectTypeChecker.isBeautyEffect(effect)
                ) {
                    if (hasChanged) {
                        val effectAnimator = binder?.effectSwitcher
                        if (effectAnimator != null) {
                            effectAnimator.fadeInAnimatorSet?.cancel()
                            // Fade in the panel that is currently active
                            val fadeIn = EffectAnimator.showAnimator(
                                if (effectAnimator.isEffectShown) effectAnimator.panelGroup else effectAnimator.sidePanel
                            )
                            val fadeInSet = AnimatorSet()
                            fadeInSet.playSequentially(fadeIn)
                            effectAnimator.fadeInAnimatorSet = fadeInSet
                            fadeInSet.start()
                        }
                    }
                }
            }
        }
    }
}
