/*
 * Reacts to an effect download's progress, start, failure and success by updating the carousel
 * component's item for that effect, or by showing an error toast. Each item callback finds the
 * effect's carousel position through invokeAtEffectPosition and then acts on that index. A null
 * effect is skipped in those callbacks. Failures only log and possibly toast, without touching any
 * item.
 */
package app.ui

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

class EffectDownloadListener11(
    val component: HorizontalCarouselComponent
) : DownloadListener {

    override fun onProgress2(progress: Int, effect: Effect?) {
        logWithTag(
            "EffectSourceComponent",
            "onProgress: ${effect?.name} progress=$progress, effectId = ${effect?.effectId}"
        )

        // Progress updates are posted to the main thread before they touch the component, while
        // onStart and onSuccess call it directly on whatever thread invokes them.
        MainThreadExecutor9.runOnMainThread {
            effect?.let { effect ->
                component.invokeAtEffectPosition(effect) { _, index ->
                    component.processEffectAtIndex(index, progress)
                }
            }
        }
    }

    override fun onStart(effect: Effect?) {
        logWithTag(
            "EffectSourceComponent",
            "onDownloading: ${effect?.name}"
        )

        effect?.let { effect ->
            component.invokeAtEffectPosition(effect) { _, index ->
                val isTyping = component.hasTypingEffect(effect)
                // Records the start for this index, together with whether the component treats the
                // effect as a typing effect.
                component.updateIndexSourceChanges(index, isTyping)
            }
        }
    }

    override fun onError(
        effect: Effect?,
        result: ExceptionResult
    ) {
        logWithTag(
            "EffectSourceComponent",
            "onFailed: ${effect?.name} exception: ${result.msg}"
        )

        // These two failures are not reported to the user
        val isAwemeNotExistError = result.errorCode == 10005 && result.msg == "10001"
        if (result.errorCode != 10020 && !isAwemeNotExistError) {
            // Listed codes get dedicated messages, and any other code falls back to a message
            // chosen by the current carousel mode. For example, 2002 and 2004 share one string,
            // while an unlisted code under FAKE mode gets effect_download_fake.
            val errorMsgId = when (result.errorCode) {
                2003 -> R.string.effect_download_failed_2003
                2006 -> R.string.effect_download_failed_2006
                2004, 2002 -> R.string.effect_download_failed_2002_2004
                else -> when (FeatureFlags119.currentCarouselMode()) {
                    CarouselMode.NOT_AVAILABLE -> R.string.effect_download_not_available
                    CarouselMode.FAKE -> R.string.effect_download_fake
                    else -> R.string.effect_download_failed
                }
            }
            CreativeToastBuilder().apply {
                messageRes(errorMsgId)
                // The toast is shown against the component scene's activity, carrying the message
                // resource set just above.
                ToastHelper7.show(component.scene.mActivity, 3056, this)
            }
        }
    }

    override fun onSuccess(effect: Effect?) {
        // The item's selection is handled with the focused scene of the last immediate task, or
        // with null when that task is not a StickerSelectEvent.
        effect?.let { effect ->
            component.invokeAtEffectPosition(effect) { _, index ->
                component.handleEffectSelection(index, (component.lastImmediateTask.value as? StickerSelectEvent)?.focusedScene)
            }
        }
    }
}
