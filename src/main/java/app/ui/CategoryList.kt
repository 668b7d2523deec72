package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CategoryList {
    val categories: List<String> = listOf(
        "Food & Drink",        // 1  美食
        "Fitness & Health",    // 2  健身
        "Travel",              // 3  旅行
        "Beauty_Care",         // 4  美妆
        "Outfit",              // 5  服饰
        "Society",             // 6  社会
        "Cosplay",             // 7  Cosplay
        "Education",           // 8  教育
        "Art",                 // 9  艺术
        "Sports",              // 10 体育
        "Photography",         // 11 摄影
        "DIY & Handicrafts",   // 12 手工艺
        "Natural Environment", // 13 自然环境
        "Technology",          // 14 科技
        "Outdoor Activities",  // 15 户外活动
        "Culture"              // 16 文化
    )

    val setting: DeferredValue2 = LazyFactory2.deferredSetting(AFwS178S0000000_4.`get$arr$`(5065))
}
