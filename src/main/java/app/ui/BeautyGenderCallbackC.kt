/*
 * Feeds gender-detection results into a VideoModeContainer. Its landscape flag is refreshed after
 * 1000 ms since lastUpdateTime, and its widgetVisibilityTag is the field that starts at the
 * default value and takes the detected gender, which is also saved as the filter name.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.effect.LiveAsiaBeautyGenderOpt

class BeautyGenderCallbackC : GenderDetectListener {
    @JvmField
    val state: VideoModeContainer
    constructor(videoModeContainer: VideoModeContainer) {
        this.state = videoModeContainer
    }
    public override fun onGenderDetected(landscape: Boolean, gender: Gender2) {
        if (System.currentTimeMillis() - this.state.lastUpdateTime > 1000) {
            this.state.landscapeMode = landscape
        }
        // widgetVisibilityTag is checked and written in place of a filter-name field, and
        // saveFilterName receives it.
        if (LiveAsiaBeautyGenderOpt.enable() && this.state.widgetVisibilityTag.equals(Gender2.DEFAULT.value) && !gender.equals(
                Gender2.DEFAULT
            )
        ) {
            this.state.widgetVisibilityTag = gender.value
            Logger.logInfo("BeautyGenderDetect", "result: ${this.state.widgetVisibilityTag}")
            BeautyPreferences.instance.saveFilterName(this.state.widgetVisibilityTag)
        }
    }
}
