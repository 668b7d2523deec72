/*
 * Narrows the type only; message and fields come from FileOperationException.
 */
package app.ui

import java.io.File

class FileTransferException(
    file: File,
    other: File? = null,
    reason: String? = null
) : FileOperationException(file, other, reason)
