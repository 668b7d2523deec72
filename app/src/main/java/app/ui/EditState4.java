/*
 * Holds one edit session's state: NLE models in a map keyed by string, the publish edit model
 * (null from the no-argument constructor), and a loading flag that starts at false.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.HashMap;

public final class EditState4 {
    public final HashMap<String, NLEModel> nleModels;
    public final VideoPublishEditModel publishEditModel;
    public final MutableLiveData<Boolean> loading;

    public EditState4(VideoPublishEditModel publishEditModel) {
        this.publishEditModel = publishEditModel;
        this.nleModels = new HashMap<>();
        this.loading = new MutableLiveData<>(Boolean.FALSE);
    }

    public EditState4() {
        this(null);
    }
}
