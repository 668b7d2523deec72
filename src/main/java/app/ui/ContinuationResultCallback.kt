package app.ui

import kotlin.coroutines.resume

/**
 * 将处理回调结果转化为 Kotlin 协程的恢复操作
 *
 * @param inputImagePath 输入图像路径，也是输出文件的移动目标
 * @param outputImagePath 处理输出的图像路径
 * @param hasExpressionLayers 为 true 时不移动输出文件
 * @param safeContinuation 用于在回调时恢复协程并传递结果
 */
class ContinuationResultCallback(
    val inputImagePath: String,
    val outputImagePath: String,
    val hasExpressionLayers: BooleanRef,
    val safeContinuation: CancellableContinuation4<Pair<String?, Int>>
) : ResultListener3 {
    /**
     * @param status 操作的完成状态码
     * @param resultInputPath 输入图像的路径，可以为null
     * @param resultOutputPath 输出图像的路径，可以为null
     */
    override fun onResult(status: Int, resultInputPath: String?, resultOutputPath: String?) {
        // Runs whatever the status. It is skipped when both paths are equal or hasExpressionLayers
        // is set.
        if (outputImagePath != inputImagePath && !hasExpressionLayers.element) {
            // 把输出文件移到输入路径，再删除输出文件
            FileUtils5.moveFile(outputImagePath, inputImagePath)
            // Afterwards only the input path holds the result.
            FileUtils5.deleteFile(outputImagePath)
        }
        // 返回结果->Pair(输出路径, 状态码)
        safeContinuation.resume(Pair(resultOutputPath, status))
    }
}
