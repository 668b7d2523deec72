package app.ui

import com.bytedance.pitaya.api.feature.IFeatureCore
import com.bytedance.pitaya.api.feature.IFeatureSchema
import com.ss.android.ugc.aweme.pipo.probe.ab.PipoProbeSdkConfigSettings
import java.util.Collections
import kotlin.jvm.internal.AFwS201S0000000_23
import org.json.JSONObject

object PitayaFeatureCollector {
    val featureCoreHolder = LazyFactory2.create(AFwS201S0000000_23.`get$arr$`(115))
    val featureLazy = LazyFactory2.create(AFwS201S0000000_23.`get$arr$`(114))
    
    fun collectFeature(featureId: String): FeatureResult? {
        val pitayaBiz = PipoProbeSdkConfigSettings.get().pitayaBiz
        if (pitayaBiz.isEmpty()) {
            return null
        }
        return try {
            var result: Any = "_"
            val featureCore = featureCoreHolder.value as IFeatureCore?
            val schema: IFeatureSchema? = featureCore?.sharedFeatureSchema()
            val features: JSONObject? = schema?.queryFeatures(
                pitayaBiz,
                Collections.singletonList(featureId),
                null
            )
            if (features != null) {
                result = features
            } else {
                ProbeEventReporter.trackProbe("pitaya_collect", mutableMapOf("error" to "feature not found"))
            }
            FeatureResult(featureId, result)
        } catch (e: Throwable) {
            val message = e.message ?: "unknown"
            ProbeEventReporter.trackProbe("pitaya_collect", mutableMapOf("error" to message))
            null
        }
    }
}
