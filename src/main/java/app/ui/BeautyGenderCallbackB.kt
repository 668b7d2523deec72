/*
 * Applies gender-detection results to a PreviewWidgetHost. Landscape follows the detector only
 * outside a 1000 ms window after lastUpdateTime, and a default filter name is replaced once by a
 * non-default gender value, which is then logged and persisted.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.effect.LiveAsiaBeautyGenderOpt

class BeautyGenderCallbackB : GenderDetectListener {
    @JvmField
    val state: PreviewWidgetHost
    constructor(previewWidgetHost: PreviewWidgetHost) {
        this.state = previewWidgetHost
    }
    public override fun onGenderDetected(landscape: Boolean, gender: Gender2) {
        // At 999 ms after lastUpdateTime the landscape value is ignored; at 1001 ms it is applied.
        if (System.currentTimeMillis() - this.state.lastUpdateTime > 1000) {
            this.state.landscapeMode = landscape
        }
        // A name already changed from the default is never overwritten here.
        if (LiveAsiaBeautyGenderOpt.enable() && this.state.defaultFilterName.equals(Gender2.DEFAULT.value) && !gender.equals(
                Gender2.DEFAULT
            )
        ) {
            this.state.defaultFilterName = gender.value
            Logger.logInfo("BeautyGenderDetect", "result: ${this.state.defaultFilterName}")
            BeautyPreferences.instance.saveFilterName(this.state.defaultFilterName)
        }
    }
}
