package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object ChatRecordKeys {
    @JvmField
    val recordLengthExceedsMaximumValue = LazyFactory.create(AFwS177S0000000_3.`get$arr$`(348))
    @JvmField
    val audioTapToStartRecord = LazyFactory.create(AFwS177S0000000_3.`get$arr$`(349))
    @JvmField
    val TextRecording = LazyFactory.create(AFwS177S0000000_3.`get$arr$`(350))
    @JvmField
    val audioFileFormatNotSupportedValue = LazyFactory.create(AFwS177S0000000_3.`get$arr$`(354))
    @JvmField
    val audioFileTooLargeToSendValue = LazyFactory.create(AFwS177S0000000_3.`get$arr$`(353))
    @JvmField
    val fileTooLargeToBeSendValue = LazyFactory.create(AFwS177S0000000_3.`get$arr$`(351))
    @JvmField
    val textReleaseToCancel = LazyFactory.create(AFwS177S0000000_3.`get$arr$`(352))
}
