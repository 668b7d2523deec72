package app.ui

/**
 * 音乐面板统一状态模型。
 *
 * 所有字段不可变，变更通过 [ObservableState3.update] 完成。
 *
 * @property isOriginalEnabled 原声开关是否开启
 * @property isOriginalExisted 原声是否存在
 * @property isOriginalVisible 原声是否可见
 * @property isMusicEnabled 音乐开关是否开启
 * @property isVolumeVisible 音量是否可见
 * @property stripEvent 分离事件
 * @property removeLyricsEffectEvent 移除歌词特效事件
 */
data class MusicPanelState(
    val isOriginalEnabled: Boolean = true,
    val isOriginalExisted: Boolean = true,
    val isOriginalVisible: Boolean = true, // 原声是否可见
    val isMusicEnabled: Boolean = true,
    val isVolumeVisible: Boolean = true,
    val stripEvent: ConsumeOnce<Unit>? = null,
    val removeLyricsEffectEvent: ConsumeOnce<String>? = null
)
