package app.ui

import com.ss.android.ugc.aweme.experiment.SystemMediaPickerImageConfig
import kotlin.jvm.internal.AFwS181S0000000_7

object MediaPickerConfigs {
    @JvmField
    val imagePickerConfig: SystemMediaPickerImageConfig = SystemMediaPickerImageConfig(
        ListUtils.toList(arrayOf("image/jpeg", "image/gif", "image/png", "image/tiff", "image/jp2", "image/jpx"))
    )

    @JvmField
    val imagePickerLazy = LazyFactory.create(AFwS181S0000000_7.`get$arr$`(54))
}
