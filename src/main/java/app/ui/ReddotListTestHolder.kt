package app.ui

import com.ss.android.ugc.aweme.profile.menu.ProfileNewMenuReddotListTestData
import kotlin.jvm.internal.AFwS187S0000000_12

object ReddotListTestHolder {
    @JvmField
    val reddotListTestData: ProfileNewMenuReddotListTestData = ProfileNewMenuReddotListTestData()

    @JvmField
    val lazyReddotListTestData: LazyValue = LazyFactory2.lazy(AFwS187S0000000_12.`get$arr$`(655))
}
