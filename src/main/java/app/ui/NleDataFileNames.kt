package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object NleDataFileNames {
    @JvmField
    val fileNames: List<String> = ListFactory.fromArray(
        arrayOf(
            "nle_data.json",
            "autocut_nle_data_file_name.json",
            "sound_sync_nle_data_file_name.json",
            "editor_pro_nle_data.json"))

    @JvmField
    val setting = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(6413))
}
