package app.ui

import com.ss.android.ugc.aweme.shortvideo.v2
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS110S0400000_21
import kotlin.jvm.internal.AwS232S0300000_21

class DelayRecordPlan : RecordPlan {

    override fun setUp(sceneHost: SceneHost6) {
        val parent = SceneNavigationUtils.findHost(sceneHost)
        val host = sceneHost as v2

        AlsVmConfigurator.configure(sceneHost, AFwS252S0000000_21.`get$arr$`(392))
        val container = SceneDiContainers.create(
            sceneHost, "UIDelayRecordPageFactory", true,
            AwS110S0400000_21(host, sceneHost, this, parent, 14)
        )
        SceneInitRegistry.register(sceneHost, "UIDelayRecordPageFactory", AwS232S0300000_21(container, sceneHost, sceneHost, 41))
        TrackerUtils2.tag(SceneInitRegistry.find(sceneHost), "record_planc")
    }
}
