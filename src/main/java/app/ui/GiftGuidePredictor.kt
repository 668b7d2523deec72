package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object GiftGuidePredictor {
    @JvmField
    val key = LazyFactory2.createLazy(AFwS177S0000000_3.`get$arr$`(726))

    @JvmStatic
    fun predictGiftId(): String =
        runCatching {
            StringBuilderUtils.build(
                StringBuilderUtils.newStringBuilder()
                    .append(TimeUtils3.currentTime())
                    .append(key.getValue() as String)
            )
        }.getOrElse {
            Logger20.logError("LiveGiftGuidePredictManager", it)
            "0"
        }
}
