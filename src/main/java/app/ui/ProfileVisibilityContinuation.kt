package app.ui

import com.ss.android.ugc.aweme.theater.common.AITheaterCameoSetting

/**
 * Collects the component's cameo setting flow, with a collector bound to that component. The trace
 * section closes only after the collection returns.
 */
suspend fun observeCameoSetting(component: ProfileVisibilityPanelComponent) {
    TraceSection.begin("AITheaterProfileVisibilityPanelComponent@7ee.onCreate\$1")
    val dz: DataFlow<AITheaterCameoSetting> = component.getProfileDataApi5().getCameoSettingFlow()
    FlowUtils2.collect(dz, ProfileVisibilityPanelCoroutine(component, null))
    TraceSection.end("AITheaterProfileVisibilityPanelComponent@7ee.onCreate\$1")
}
