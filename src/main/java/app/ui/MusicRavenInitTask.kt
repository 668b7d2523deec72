package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1

class MusicRavenInitTask : BulletinFinishCallback {

    override fun onFinish() {
        RavenLog()
        RavenLog.logDebug("MusicRavenFragment", AFwS175S0000000_1.`get$arr$`(231))
    }
}
