package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.migration.MovePartialAssetsApi
import kotlin.jvm.internal.AFwS195S0000000_18

object MovePartialAssetsApiHolder {
    val apiLazy: LazyValue<MovePartialAssetsApi> = LazyFactory.create(AFwS195S0000000_18.`get$arr$`(135))
}
