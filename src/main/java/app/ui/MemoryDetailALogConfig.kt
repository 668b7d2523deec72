package app.ui

import com.ss.android.ugc.aweme.memory.ab.MemoryDetailALogParameters
import kotlin.jvm.internal.AFwS178S0000000_4

object MemoryDetailALogConfig {
    @JvmField
    val detailALogParameters = MemoryDetailALogParameters(300_000L, false, false)
    @JvmField
    val detailLazy = ILazy2.create(AFwS178S0000000_4.`get$arr$`(4907))
}
