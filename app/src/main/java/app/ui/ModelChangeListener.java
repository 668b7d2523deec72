/*
 * Callback that receives the changed NLEModel together with a force flag and a from-user flag.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

public interface ModelChangeListener {

    void onModelChanged(NLEModel nleModel, boolean isForce, boolean fromUser);

}
