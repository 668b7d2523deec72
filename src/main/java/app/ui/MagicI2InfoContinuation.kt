package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.MagicI2InfoModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.creativeInfo
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlinx.coroutines.withContext

object MagicI2InfoContinuation {
    suspend fun saveMagicI2Info(model: VideoPublishEditModel, track: NLETrackSlot) {
        TraceLogger.begin("MagicPanelComponent@81e3.hanleBeforeCloseMagicPanel\$2\$2\$1")
        val (key, originImagePath) = withContext(CoroutineDispatchers3.ioContext) {
            TraceLogger.begin("MagicPanelComponent@81e3.hanleBeforeCloseMagicPanel\$2\$2\$1\$1")
            val pair = AigcImageHelper.resolveMagicPair(
                model.creativeInfo,
                track,
                AFwS228S0000000_7.`get$arr$`(256)
            )
            TraceLogger.end("MagicPanelComponent@81e3.hanleBeforeCloseMagicPanel\$2\$2\$1\$1")
            pair
        }
        if (key != null && key.isNotEmpty() && originImagePath != null && originImagePath.isNotEmpty()) {
            ToolsLog.log(
                LogConfig.defaultConfig,
                "EditorProAIGCComponent",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("key: ")
                        .append(key)
                        .append(", value: ")
                        .append(originImagePath)
                )
            )
            model.creativeModel.editorProAIGCInfoModel.magicI2IInfoModelMap[key] =
                MagicI2InfoModel(originImagePath)
        }
        TraceLogger.end("MagicPanelComponent@81e3.hanleBeforeCloseMagicPanel\$2\$2\$1")
    }
}
