package app.ui

import com.ss.android.ugc.aweme.absetting.CTLeakConfig
import kotlin.jvm.internal.AFwS181S0000000_7

object LeakConfigHolder {
    val defaultConfig = CTLeakConfig(false, false)
    
    val leakConfig: LazyValue<CTLeakConfig> = LazyFactory2.create(AFwS181S0000000_7.`get$arr$`(251))
    
    @JvmStatic
    fun getLeakConfig(): CTLeakConfig {
        return leakConfig.value as CTLeakConfig
    }
}
