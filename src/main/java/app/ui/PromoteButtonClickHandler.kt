/*
 * Logs a click on the promote bottom button when both the item and its aweme are present. It takes
 * the first button with the promote key and passes its customizedInfo and event type to the
 * provider's current config. It always returns an empty PassResult.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.promote.ui.PromoteBottomButtonConfigProvider
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class PromoteButtonClickHandler(
    private val provider: PromoteBottomButtonConfigProvider
) : (VideoItemParams?, Any?, Any?) -> PassResult<Unit> {

    override fun invoke(video: VideoItemParams?, view: Any?, parent: Any?): PassResult<Unit> {
        video?.let {
            it.aweme?.let { aweme ->
                val eventType = it.mEventType
                val promoteButton = aweme.standardComponentInfo?.buttonContainer?.buttons?.firstOrNull {
                    it.key?.componentKey == "bottom_button_promote_bottom_button"
                }
                // A null config value skips logging.
                provider.buttonConfig.value?.logPromoteAction(aweme, eventType, promoteButton?.customizedInfo)
            }
        }
        return PassResult(null)
    }
}
