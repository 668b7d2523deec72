package app.ui

import com.ss.android.ugc.aweme.profile.menu.CenterAggregateData
import kotlin.jvm.internal.AFwS178S0000000_4

object CenterAggregateHolder {
    val aggregateData = CenterAggregateData()
    val aggregateLazy by LazyFactory2.createFromKey(AFwS178S0000000_4.`get$arr$`(4387))
}
