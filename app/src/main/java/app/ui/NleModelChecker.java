/*
 * Contract for an object that inspects an NLE model and reports whether it is switched on.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

public interface NleModelChecker {
    void check(NLEModel nleModel);

    boolean isEnabled();
}
