package app.ui

import kotlin.jvm.internal.AFwS272S0000000_33
import org.json.JSONObject

class MonitorConfig6 {
    var monitorName: String = "ttlive_monitor"
    var defaultScene: String = "ttlive"
    val liveType: String = "ttlive"
    val subScene: String = ""
    var idProvider: (Any) -> String = AFwS272S0000000_33.`get$arr$`(1)
    var extraProvider: ((Any) -> JSONObject?)? = null
}
