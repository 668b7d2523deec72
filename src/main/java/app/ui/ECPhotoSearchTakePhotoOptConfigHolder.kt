package app.ui

import com.ss.android.ugc.aweme.ab.ECPhotoSearchTakePhotoOptConfig
import kotlin.jvm.internal.AFwS210S0000000_29

object ECPhotoSearchTakePhotoOptConfigHolder {

    @JvmField
    val defaultConfig = ECPhotoSearchTakePhotoOptConfig(false, false, false)

    val optConfigLazy: DeferredValue2<ECPhotoSearchTakePhotoOptConfig?> =
        LazyFactory2.create(AFwS210S0000000_29.`get$arr$`(33))
}
