/*
 * Callback that receives the native error code when an annotation operation fails.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationErrorCode;

public interface AnnotationErrorCallback {
    void onError(UIAnnotationErrorCode error);
}
