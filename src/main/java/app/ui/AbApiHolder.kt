package app.ui

import com.ss.android.ugc.aweme.setting.api.ABApi

import kotlin.jvm.internal.AFwS178S0000000_4

object AbApiHolder {
    @JvmField
    val abApi: LazyValue<ABApi> = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(1466))
}
