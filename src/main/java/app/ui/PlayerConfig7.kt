package app.ui

import android.view.SurfaceHolder
import kotlin.jvm.internal.AFwS213S0000000_32

internal class PlayerConfig7 : RecorderConfig2 {

    override val isOptionA: Boolean
        get() = SettingsManager2.getPrimaryProvider().getBooleanFlag(31744, "enable_three_buffer", true, false)

    override val isOptionB: Boolean
        get() = false

    override val isOptionC: Boolean
        get() = false

    override val isOptionD: Boolean
        get() = CacheKeyHolder.flag

    override val isOptionE: Boolean
        get() = false

    override val isOptionF: Boolean
        get() = false

    override val isOptionG: Boolean
        get() = false

    override val isOptionH: Boolean
        get() = PerFrameCallbackFlag.isPerFrameCallbackReduced()

    override val isOptionI: Boolean
        get() = false

    override val isOptionJ: Boolean
        get() = false

    override val isOptionK: Boolean
        get() = false

    override val isOptionL: Boolean
        get() = false

    override val isOptionM: Boolean
        get() = false

    override val isOptionN: Boolean
        get() = false

    override val optionLevel: Int
        get() = 0

    override val optionTimeout: Long
        get() = 0

    override val isOptionO: Boolean
        get() = false

    override val isOptionP: Boolean
        get() = false

    override val isOptionQ: Boolean
        get() = false

    override val rotation: Int
        get() = 0

    override val surfaceHolder: SurfaceHolder?
        get() = null

    override fun faceDataSupplier() = AFwS213S0000000_32.`get$arr$`<() -> List<CameraHandle>>(246)
    override fun flagSupplierA() = AFwS213S0000000_32.`get$arr$`<() -> Boolean>(247)
    override fun createRecordOptions(): RecorderOptions = RecorderOptionsImpl()
    override fun createVideoEncodeOptions(): VideoEncodeOptions = NoopVideoEncodeOptions()
    override fun createShootParams(): ShootParams2 = ShootParamsImpl()
    override fun createSessionFlags(): SessionFlags = NoopSessionFlags()
    override fun flagSupplierB() = AFwS213S0000000_32.`get$arr$`<() -> Boolean>(245)
    override fun previewSize(): Pair<Int, Int> = Pair(576, 1024)
    override fun flagSupplierC() = AFwS213S0000000_32.`get$arr$`<() -> Boolean>(248)

    override val optionCount: Int
        get() = 5
}
