package app.ui

import com.ss.android.ugc.aweme.experiment.JitCompilerConfig
import kotlin.jvm.internal.AFwS178S0000000_4

object JitCompilerConfigHolder {

    val config = JitCompilerConfig(10240, 5120, 20480, 5, 10)

    val lazyConfig = LazyFactory2.of(AFwS178S0000000_4.`get$arr$`(847))

    @JvmStatic
    fun getConfig(): JitCompilerConfig? = lazyConfig.value as JitCompilerConfig?
}
