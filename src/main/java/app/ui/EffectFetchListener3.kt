package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.io.File
import kotlin.jvm.internal.AFwS181S0000000_7

internal class EffectFetchListener3 : IFetchEffectListListener {
    public override fun onFail(result: ExceptionResult) {

        CutoutHelper.Companion.isFetchingResource = false
        MainThreadHelper.post(AFwS181S0000000_7.`get$arr$`(339))
    }

    public override fun onSuccess(effects: Any?) {
        for (effect in effects as List<Effect>) {
            when (effect.getResourceId()) {
                "7550959958905328144" -> {
                    val maskPath = effect.getUnzipPath()
                    AIMattingManager.tempDir = maskPath
                    AIMattingManager.kevaRepo.storeString("ep_video_mask_preview_path", maskPath)
                }

                "7550979354717590017" -> {
                    val previewPath = effect.getUnzipPath()
                    AIMattingManager.tempPath = previewPath
                    AIMattingManager.kevaRepo.storeString("ep_video_cutout_preview_path", previewPath)
                }

                "7488302528199660033" -> if (effect.getResourceId() == "7488302528199660033") {
                    val relativeDir: String =
                        StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("cutout_alg_model")
                            .append(File.separator).append("saliency_matting").append(File.separator))
                    val pathType = PathType3.CUTOUT

                    val file: File = ServiceLocator30.get().services().getPathService().resolve(pathType, relativeDir, true)
                    val seq = file.getPath()
                    val files = file.listFiles()
                    // 目标目录为空时才拷贝模型文件
                    if (files == null || files.size == 0) FileUtils5.copyDirectory(
                        effect.getUnzipPath(),
                        StringBuilderUtils.finish(
                            StringBuilderUtils.newBuilder()
                                .append(seq)
                                .append(File.separator)
                        )
                    )
                }

            }
        }
        CutoutHelper.Companion.isFetchingResource = false
        MainThreadHelper.post(AFwS181S0000000_7.`get$arr$`(340))
    }
}
