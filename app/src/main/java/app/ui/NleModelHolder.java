package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

/** Static holder of an NLE model. */
public final class NleModelHolder {

    /**
     * Static and mutable, so every caller shares it. It stays null until first assigned.
     */
    public static NLEModel sharedModel;
}
