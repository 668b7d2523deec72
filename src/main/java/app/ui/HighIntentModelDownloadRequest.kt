/*
 * A ModelStateListener for the setting's scene whose callback is the given ModelStateSetter.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.subscription.LivePcsHighIntentUserIdentificationSetting

data class HighIntentModelDownloadRequest(
    override val callback: ModelStateSetter
) : ModelStateListener {

    override val scene = androidScene

    override fun reset() {

    }

    override fun toString() = "HighIntentClientAiModelDownloadRequest(callback=$callback)"

    companion object {
        /**
         * Read once when the class is initialized, so every instance shares this scene.
         */
        val androidScene = LivePcsHighIntentUserIdentificationSetting.androidScene
    }
}
