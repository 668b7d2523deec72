/*
 * Component contract whose fetchTitle resolves a String title for an NLEModel through a Kotlin
 * continuation.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import kotlin.coroutines.Continuation;

public interface ModelTitleProvider extends ComponentMarker {
    Object fetchTitle(NLEModel model, Continuation<? super String> continuation);
}
