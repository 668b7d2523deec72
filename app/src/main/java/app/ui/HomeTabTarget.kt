package app.ui

import com.ss.android.ugc.aweme.main.MainRootFragment
import kotlin.jvm.internal.AFwS204S0000000_25

class HomeTabTarget : TabTarget {
    override fun getLookupTable(): AFwS204S0000000_25 = AFwS204S0000000_25.`get$arr$`(298)
    override fun getKey(): String = "saf_home_target"
    override fun getTargetClass(): Class<out SceneHost5> = MainRootFragment::class.java
}
