package app.ui

import kotlin.jvm.internal.AFwS213S0000000_32

/**
 * Base config with every switch turned off.
 */
abstract class DefaultPlayerConfig2 : RecorderConfig2 {

    override val isOptionA = false
    override val isOptionB = false
    override val isOptionC = false
    override val isOptionD = false
    override val isOptionE = false
    override val isOptionF = false
    override val optionCount: Int = 5
    override val isOptionG = false
    override val isOptionH = false
    override val isOptionI = false
    override val isOptionJ = false
    override val optionLevel: Int = 0
    override val isOptionK = false
    override val isOptionL = false
    override val isOptionM = false
    override val optionTimeout: Long = 0L
    override val isOptionO = false
    override val isOptionP = false
    override val rotation = 0

    override fun faceDataSupplier() = AFwS213S0000000_32.`get$arr$`<() -> List<CameraHandle>>(246)
    override fun flagSupplierA() = AFwS213S0000000_32.`get$arr$`<() -> Boolean>(247)
    override fun createRecordOptions(): RecorderOptions = RecorderOptionsImpl()
    override fun createVideoEncodeOptions(): VideoEncodeOptions = NoopVideoEncodeOptions()
    override fun createSessionFlags(): SessionFlags = NoopSessionFlags()
    override fun flagSupplierB() = AFwS213S0000000_32.`get$arr$`<() -> Boolean>(245)
    override fun previewSize(): Pair<Int, Int> = Pair(576, 1024)
    override fun flagSupplierC() = AFwS213S0000000_32.`get$arr$`<() -> Boolean>(248)
}
