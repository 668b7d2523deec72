package app.ui

import com.ss.android.ugc.aweme.image.experiment.PhotoModeLargeImageLoadOptConfig
import kotlin.jvm.internal.AFwS182S0000000_8

object PhotoModeLargeImageLoadOptHolder {

    val configHolder = LazyValue.of(AFwS182S0000000_8.`get$arr$`(481))

    fun getLargeImageLoadOptConfig(): PhotoModeLargeImageLoadOptConfig {
        return configHolder.value ?: PhotoModeLargeImageLoadOptConfig(false, 0.2f, 1080, 1080)
    }
}
