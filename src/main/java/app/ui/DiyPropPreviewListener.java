/*
 * Annotation callback for a text preview that logs the error code under the editor tag on failure
 * and does nothing on success.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationErrorCode;

public final class DiyPropPreviewListener implements AnnotationCallback {
    @Override
    public final void onError(UIAnnotationErrorCode errorCode) {
        ToolsLog.info(LogTag.EDITOR, "DiyProp",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("DiyPropParser#previewText errorCode:").append(errorCode)));
    }

    @Override
    public final void onSuccess() {
    }
}
