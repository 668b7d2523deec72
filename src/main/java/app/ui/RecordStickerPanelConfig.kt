/*
 * Holds the options the sticker panel base reads when it is created. The base passes itself as
 * lifecycle owner, and the caller's block may change the var fields, such as the lazy-loading and
 * first-frame flags, before the base reads them.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

/**
 * 拍摄贴纸面板配置，具备外部代码传递的信息
 */
data class RecordStickerPanelConfig(
    val pageLifecycleOwner: LifecycleOwner,
    var onShowHideInterceptor: ((Boolean) -> Boolean)? = null,
    var onBackKeyInterceptor: (() -> Boolean)? = null,
    var stickerPanelSceneFactory: EffectModelFactory? = null,
    /**
     * 贴纸面板是否延迟到第一帧绘制后初始化
     */
    var ensureSetupOnRecordFirstFrameDone: Boolean = false,
    val enablePreloadStickerPanel: Boolean = true,
    val shootReuseNotDelayPanel: Boolean = false,
    var lazyLoadRecordStickPanel: Boolean = false
) {
    /**
     * Labels the output "Config" instead of the class name and prints every constructor field in
     * declaration order, interceptors and factory included.
     */
    override fun toString(): String =
        "Config(pageLifecycleOwner=" + pageLifecycleOwner +
            ", onShowHideInterceptor=" + onShowHideInterceptor +
            ", onBackKeyInterceptor=" + onBackKeyInterceptor +
            ", stickerPanelSceneFactory=" + stickerPanelSceneFactory +
            ", ensureSetupOnRecordFirstFrameDone=" + ensureSetupOnRecordFirstFrameDone +
            ", enablePreloadStickerPanel=" + enablePreloadStickerPanel +
            ", shootReuseNotDelayPanel=" + shootReuseNotDelayPanel +
            ", lazyLoadRecordStickPanel=" + lazyLoadRecordStickPanel + ')'
}
