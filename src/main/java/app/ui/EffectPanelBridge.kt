package app.ui

import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.ugc.android.editor.track.TrackShowType

// 特效面板对外回调
class EffectPanelBridge(
    val onDismiss: () -> Unit = {},
    val onReset: () -> Unit = {},
    val onTrackShowType: (TrackShowType) -> Unit = {},
    val onSearch: (String) -> Unit = {},
    val queryEffects: (Int, String) -> List<EffectModel> = { _, _ -> emptyList() },
)
