package app.ui

import com.ss.android.ugc.aweme.im.service.service.IIMNudgeAndStreakService
import kotlin.jvm.internal.AFwS184S0000000_10

object IMNudgeAndStreakServiceHolder {
    @JvmField
    val lazyNudgeAndStreakService: DeferredValue2<IIMNudgeAndStreakService> = LazyFactory2.create(
        AFwS184S0000000_10.`get$arr$`(263)
    )

    @JvmStatic
    fun getNudgeAndStreakService(): IIMNudgeAndStreakService {
        val value = lazyNudgeAndStreakService
        return value.value
    }
}
