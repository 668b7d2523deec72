package app.ui

import com.ss.android.ugc.tiktok.tools.performance.api.settings.MusicStreamConfig

import kotlin.jvm.internal.AFwS202S0000000_24

object MusicStreamSettings {

    val configLazy = LazyFactory2.create(AFwS202S0000000_24.`get$arr$`(381))
    val defaultConfig = MusicStreamConfig(
        false,
        1000.0f,
        100
    )
}
