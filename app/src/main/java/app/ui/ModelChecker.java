/*
 * Checks a whole editor model, with a dependency container, yielding a hint state.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

public interface ModelChecker {
    FunctionHintState evaluate(NLEModel model, DiContainer container);
}
