/*
 * Routes editor compile callbacks to a DirectUploadTask: errors fail it, progress stops its tracer
 * and logs the value, and completion logs the output size, may copy the output, then finishes it.
 */
package app.ui

import kotlin.jvm.internal.AwS17S0000001_15

internal class CompileListener2(val task: DirectUploadTask): EditorCompileListener {
    public override fun onCompileError(errorCode: Int, ext: Int, f: Float, msg: String) {
        val exception =
            CompileException(
                "error: $errorCode, ext=$ext, f=$f, msg=$msg",
                null
            )
        // The ext value, not errorCode, becomes the task's failure code.
        task.failTask(exception, ext)
    }

    public override fun onCompileProgress(v: Float) {
        task.tracer.stop()
        TaskLogger2.logProgress(task.tag, AwS17S0000001_15(v, 1))
    }

    public override fun onCompileDone() {
        task.tracer.stop()
        TaskLogger2.logInfo(
            task.tag,
            "[direct_upload]file=${task.editModel.outputFile}, size=${LocalFile(task.editModel.outputFile).length()}"
        )

        val editModel = task.editModel
        if (editModel.isSaveLocalWithoutWaterMark) {
            // Ensures the app temp directory exists before the output is copied.
            FileUtils4.ensureDirectory(AppPaths.tempDir)
            val outputFile = editModel.outputFile
            val dstPath = editModel.localTempPath
            FileUtils4.copyFile(outputFile, dstPath)
        }
        // Passing false reports that the compile ran rather than being skipped.
        task.finishTask(false)
    }
}
