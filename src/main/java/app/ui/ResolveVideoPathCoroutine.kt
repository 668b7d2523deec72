/*
 * Resolves the source video's URI to a file path and wraps it as a sticker compile result. The
 * result goes into the shared resultBox rather than being returned, so callers read
 * resultBox.element after execute. The component's tempFilePath may also be set.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector

class ResolveVideoPathCoroutine(
    private val component: PhotoStickerPresenter,
    private val resultBox: ValueBox<ResultState8<Photo2StickerCompileResult, CompileErrorCode>>
) {
    fun execute() {
        TraceLogger.begin("Photo2StickerTopBarComponent@4618.nextTask\$2")
        val resolvedPath = UriResolver.resolvePath(component.activity, UriProtector.parse(component.video2StickerModel5.originVideoInfo.filePath))
        // A content:// source resolved to another path is remembered separately
        if (resolvedPath != component.video2StickerModel5.originVideoInfo.filePath && component.video2StickerModel5.originVideoInfo.filePath.startsWith("content://", false)) {
            component.tempFilePath = resolvedPath
        }
        // A null path fails with COMPILE_GIF_FAIL; otherwise the original width and height go with
        // the path, marked as not single-frame.
        val result = if (resolvedPath != null) {
            Success10(Photo2StickerCompileResult(
                component.video2StickerModel5.originVideoInfo.width,
                component.video2StickerModel5.originVideoInfo.height,
                resolvedPath,
                false
            ))
        } else {
            FailedResult7(CompileErrorCode.COMPILE_GIF_FAIL)
        }
        resultBox.element = result
        TraceLogger.end("Photo2StickerTopBarComponent@4618.nextTask\$2")
    }
}
