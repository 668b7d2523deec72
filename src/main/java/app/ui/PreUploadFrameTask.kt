/*
 * Holds the file path, cache string, reader and uploader for one pre-upload frame.
 */
package app.ui

data class PreUploadFrameTask(
    var filePath: String?,
    var cache: String?,
    var contentReader: ContentReader?,
    var uploader: PreheatImageUploader?
)
