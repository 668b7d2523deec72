/*
 * Checks a compression output against the expected destination path and reports either success
 * with destPath or failure with a message. Any rejected or errored output is marked for deletion.
 */
package app.ui

class OutputPathVerifier(
    private val contex6: MediaSegmentItem,
    private val destPath: String,
    private val onFailure: (msg: String) -> Unit,
    private val onSuccess: (path: String) -> Unit
) : CompressListener {

    override fun onProgress(progress: Float) {
    }

    override fun onOptions(options: NamedCompileOptions) {
    }

    /**
     * Errors only mark the output for deletion, and neither callback is called.
     */
    override fun onError(key: String, outputPath: String) {
        FileDeleter.markForDelete(LocalFile(outputPath))
    }

    /**
     * The output file is marked for deletion. If rootDir is destPath and outputPath is not destPath,
     * the destination is checked again instead of reporting the message.
     */
    override fun fail(key: String, outputPath: String, message: String) {
        FileDeleter.markForDelete(LocalFile(outputPath))
        if (outputPath != destPath && UriUtils6.isSamePath(contex6.rootDir, destPath)) {
            // The retry passes destPath as outputPath, so if it fails again the condition above is
            // false and onFailure runs; there is at most one retry.
            checkOutput(key, destPath)
        } else {
            onFailure(message)
        }
    }

    override fun checkOutput(key: String, outputPath: String) {
        // Each non-overlapping pair of slashes becomes one, so a//b turns into a/b but a///b turns
        // into a//b.
        val finalOutPut = outputPath.replace("//", "/")
        if (finalOutPut != destPath) {
            fail(
                key,
                outputPath,
                "out path not right: finalOutPut=$finalOutPut, destPath=$destPath"
            )
        } else if (!FileDeleter.exists(ServiceLocator30.application, finalOutPut)) {
            fail(key, outputPath, "out path not exist: OutPut=$finalOutPut")
        } else {
            onSuccess(destPath)
        }
    }

}
