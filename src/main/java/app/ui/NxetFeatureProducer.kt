package app.ui

import com.ss.ugc.clientai.core.api.FeatureProducer
import com.ss.ugc.clientai.core.api.meta.ReturnCode
import kotlin.jvm.internal.AFwS206S0000000_27
import org.json.JSONObject

object NxetFeatureProducer : FeatureProducer() {

    override var producerName: String = "f_nxet_features"

    private val featureStoreHolder = LazyFactory2.create(AFwS206S0000000_27.`get$arr$`(434))

    val featureStore: ChatMemoryFeatureInfo
        get() = featureStoreHolder.value as ChatMemoryFeatureInfo

    init {
        val pageListener = NxetPageListener()
        TracingHolder.getService()?.addPageListener(pageListener)
        val root = TracingHolder.getService()?.getTraceRoot()
        val pageInfo = root?.getPageInfo()
        if (pageInfo != null) {
            featureStore.setFeature("nxet_cur_page_oid", pageInfo.getOidValue())
            featureStore.setFeature("nxet_cur_page_spm", pageInfo.getSpmValue())
            val refs = pageInfo.multirefers.toMutableList()
            refs.add(pageInfo.getSpmValue())
            featureStore.setFeature("nxet_page_spm_list", refs)
        }
    }

    override fun getFeatureInternal(
        featureName: String,
        extra: JSONObject?,
        tag: String?,
        code: ReturnCode?
    ): Any? {
        code?.let { it.code = 200 }
        when (featureName) {
            "nxet_cur_page_oid" -> return featureStore.getFeature("nxet_cur_page_oid")
            "nxet_cur_page_spm" -> return featureStore.getFeature("nxet_cur_page_spm")
            "nxet_page_spm_list" -> return featureStore.getFeature("nxet_page_spm_list")
        }
        code?.let { it.code = 1 }
        return null
    }
}
