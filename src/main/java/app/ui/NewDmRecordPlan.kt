package app.ui

import com.ss.android.ugc.aweme.shortvideo.v2
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS232S0300000_21

class NewDmRecordPlan : RecordPlan {

    override fun setUp(sceneHost: SceneHost6) {
        val parent = SceneNavigationUtils.findHost(sceneHost)
        val host = sceneHost as v2

        AlsVmConfigurator.configure(sceneHost, AFwS252S0000000_21.`get$arr$`(191))
        val container = SceneDiContainers.create(
            sceneHost, "NewDMRecordPageFactory", true,
            AwS232S0300000_21(host, sceneHost, parent, 11)
        )
        SceneInitRegistry.register(sceneHost, "NewDMRecordPageFactory", AwS232S0300000_21(container, sceneHost, sceneHost, 10))
        TrackerUtils2.tag(SceneInitRegistry.find(sceneHost), "record_planc")
    }
}
