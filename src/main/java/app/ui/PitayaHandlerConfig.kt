package app.ui

import com.bytedance.android.starship.base.pitaya.`PitayaHandler$init$1$1`
import com.bytedance.pitaya.api.mutilinstance.HostSetupWatcher
import kotlin.jvm.internal.AFwS201S0000000_23

object PitayaHandlerConfig {
    val engineHolder = LazyFactory2.create(AFwS201S0000000_23.`get$arr$`(39))
    val coreHolder = LazyFactory2.create(AFwS201S0000000_23.`get$arr$`(38))
    val settingsHolder = LazyFactory2.create(AFwS201S0000000_23.`get$arr$`(40))
    val envHolder = LazyFactory2.create(AFwS201S0000000_23.`get$arr$`(37))


    init {
        val registered = PitayaSetupChecker.instance.checkSetup("PitayaHandler", null, null)
        // Not set up yet: wait for the host to finish its setup
        if (!registered) {
            HostSetupWatcher.registerHostSetupListener(`PitayaHandler$init$1$1`())
        }
        ValueHolder(registered)
    }
}
