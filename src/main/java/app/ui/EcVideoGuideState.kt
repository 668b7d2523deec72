package app.ui

/**
 * 电商视频引导 ViewState
 */
data class EcVideoGuideState(
    val ecomVideoGuideConfig: Async<EcomVideoGuideConfig> = Uninitialized
) : ViewState
