package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.intelligence.featurecenter.CommerceFeatureCenter
import com.bytedance.pitaya.api.feature.IFeatureCore
import com.bytedance.pitaya.api.feature.IFeatureSchema
import kotlin.jvm.internal.AFwS178S0000000_4

class CommerceFeatureCoreHolder(@JvmField val featureCenter: CommerceFeatureCenter) {
    @JvmField
    val lazySetting = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0x115))
    @JvmField
    var featureSchema: IFeatureSchema? = null
    @JvmField
    var featureCore: IFeatureCore? = null
}
