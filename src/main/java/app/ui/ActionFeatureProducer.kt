/*
 * Serves user action counts as features: the first enableProducer call hooks ActionCounterHolder's
 * listener into the app log stream, and getFeatureInternal later reads the counters that listener
 * fills. Feature "global_action" returns every tracked counter at once, other names are translated
 * through eventKeys into a log event name, and unrecognised names yield null with code 1.
 */
package app.ui

import com.ss.ugc.clientai.core.api.FeatureProducer
import com.ss.ugc.clientai.core.api.meta.FeatureItem
import com.ss.ugc.clientai.core.api.meta.ReturnCode
import org.json.JSONObject

object ActionFeatureProducer : FeatureProducer() {

    override var producerName = "f_g_action"

    /**
     * Maps feature name to the log event counter it reads, so "g_shoot_cnt" returns the count
     * stored under "shoot".
     */
    val eventKeys = mapOfPairs(
        Pair("g_enter_homepage_familiar_cnt", "enter_homepage_familiar"),
        Pair("g_enter_homepage_hot_cnt", "enter_homepage_hot"),
        Pair("g_enter_homepage_message_cnt", "enter_homepage_message"),
        Pair("g_enter_homepage_follow_cnt", "enter_homepage_follow"),
        Pair("g_enter_homepage_fresh_cnt", "enter_homepage_fresh"),
        Pair("g_enter_personal_homepage_cnt", "enter_personal_homepage"),
        Pair("g_shoot_cnt", "shoot")

    )

    var firstEnable = true

    override fun enableProducer(items: List<FeatureItem?>?) {
        // Guards the registration so repeated enable calls add the listener only once.
        if (firstEnable) {
            firstEnable = false
            FeatureServiceLocator.getManager()
                .addAppLogListener(ActionCounterHolder.listener)
        }
    }

    override fun getFeatureInternal(
        featureName: String?,
        conditions: JSONObject?,
        taskInfo: String?,
        returnCode: ReturnCode?
    ): Any? {
        returnCode?.code = 200
        return if (featureName == "global_action") {
            val result = LinkedHashMap<String, Int>()
            for (key in ActionCounterHolder.keys) {
                // Keeps the order of ActionCounterHolder.keys; a key with no counter yet is
                // reported as 0.
                result[key] = ActionCounterHolder.counters[key]?.toInt() ?: 0
            }
            result
        } else {
            val logEvent = eventKeys[featureName]
            if (logEvent != null) {
                ActionCounterHolder.counters[logEvent]?.toInt() ?: 0
            } else {
                returnCode?.code = 1
                null
            }
        }
    }
}
