/*
 * Contract for a component that applies an NLEModel with a flag and an AutoCutPreviewRef, exposes
 * status through LiveData and reports readiness.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.ies.nle.editor_jni.NLEModel;

public interface NleEditorHost extends ApiComponent {
    void applyModel(boolean z, AutoCutPreviewRef autoCutPreviewRef, NLEModel nLEModel);

    LiveData<Void> getStatusLiveData();

    boolean isReady();
}
