package app.ui

import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.effectmanager.effect.model.Asset

/**
 * 请求NLE模型所需的参数
 */
data class RequestNLEModelParams(
    val taskId: String?,
    val musicId: String,
    var templateId: String,
    var templateGroupId: String,
    var templateTag: String,
    var templateType: Int,
    var templateUrl: String,
    val templateData: String?,
    val requestType: RequestType,
    val mediaModelList: List<AutoCutMediaModel>,
    val preloadUrsSet: Set<String>? = null,
    val compressMetaTask: MetaCompressTask? = null,
    val creativeInfo: CreativeInfo,
    val isFirstTemplateFromMdp: Boolean,
    val isPreloading: Boolean,
    val needRemoveAudioSlots: Boolean,
    val listener: NLEModelRequestListener?,
    val useAigt: Boolean = false,
    val mobParams: MobParams,
    val onAigtResponse: ((Asset) -> Unit)? = null,
    val presetTheme: AutoCutThemeData? = null,
)
