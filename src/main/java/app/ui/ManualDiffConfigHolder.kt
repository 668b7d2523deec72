package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.config.ManualDiffConfig
import kotlin.jvm.internal.AFwS183S0000000_9

public object ManualDiffConfigHolder {
    public val defaultConfig: ManualDiffConfig = ManualDiffConfig(0, 0, 0, 0, 0)

    public val configLazy: DeferredValue2<ManualDiffConfig> =
        LazyFactory2.lazyOf(AFwS183S0000000_9.`get$arr$`(412))

    public val config: ManualDiffConfig
        get() = configLazy.value
}
