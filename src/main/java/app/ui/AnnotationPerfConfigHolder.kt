package app.ui

import com.ss.android.ugc.feed.platform.ab.AnnotationContainerPerfConfig
import kotlin.jvm.internal.AFwS186S0000000_11

object AnnotationPerfConfigHolder {
    val defaultConfig =
        AnnotationContainerPerfConfig(false, false)

    val perfConfig =
        LazyFactory2.createDeferred(AFwS186S0000000_11.`get$arr$`(399))
}
