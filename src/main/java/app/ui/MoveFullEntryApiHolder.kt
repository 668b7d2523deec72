package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.migration.MoveFullEntryAssetsApi
import kotlin.jvm.internal.AFwS195S0000000_18

object MoveFullEntryApiHolder {
    val apiLazy: LazyValue<MoveFullEntryAssetsApi> = LazyFactory.create(AFwS195S0000000_18.`get$arr$`(133))
}
