/*
 * Builds one IOException type whose message joins a main file, an optional second file and an
 * optional reason, and keeps all three as fields.
 */
package app.ui

import java.io.File
import java.io.IOException

/**
 * 文件操作失败异常
 * Exception for failed file operations
 */
open class FileOperationException(
    val file: File,
    val other: File? = null,
    val reason: String? = null
) : IOException(buildMessage(file, other, reason)) {

    companion object {
        /**
         * Example: file a, other b, reason x gives "a -> b: x"; each null drops its part.
         */
        private fun buildMessage(file: File, other: File?, reason: String?): String {
            val stringBuilder = StringBuilder()
            stringBuilder.append(file)
            other?.let {
                stringBuilder.append(" -> $it")
            }
            reason?.let {
                stringBuilder.append(": $it")
            }
            return stringBuilder.toString()
        }
    }
}
