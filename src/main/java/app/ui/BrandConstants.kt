package app.ui

import android.os.Build
import java.util.Locale
import kotlin.jvm.internal.AFwS215S0000000_34

@StrategyMarker
object BrandConstants {
    @JvmField
    val brand: String = Build.BRAND.lowercase(Locale.ENGLISH)
    @JvmField
    val tabletDeviceFilter: LazyValue = LazyValues.create(AFwS215S0000000_34.`get$arr$`(370))
    @JvmField
    val desktopDeviceFilter: LazyValue = LazyValues.create(AFwS215S0000000_34.`get$arr$`(367))
    @JvmField
    val foldableDeviceFilter: LazyValue = LazyValues.create(AFwS215S0000000_34.`get$arr$`(369))
    @JvmField
    val tvDeviceFilter: LazyValue = LazyValues.create(AFwS215S0000000_34.`get$arr$`(366))
    @JvmField
    val wearDeviceFilter: LazyValue = LazyValues.create(AFwS215S0000000_34.`get$arr$`(365))
    @JvmField
    val carDeviceFilter: LazyValue = LazyValues.create(AFwS215S0000000_34.`get$arr$`(368))
    @JvmField
    val phoneDeviceFilter: LazyValue = LazyValues.create(AFwS215S0000000_34.`get$arr$`(364))
}
