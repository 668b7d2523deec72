/*
 * Contract for turning photo template assets into editor models. It checks whether an asset is
 * supported and builds a model directly. It can also load one asynchronously for a track slot,
 * with a lifecycle owner and a callback that takes an Integer. It reports the current asset and a
 * model's id. prepare takes image data; reset and release clear its state.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TemplateLoader {
    NLEModel buildModel(PhotoTemplateAsset photoTemplateAsset);

    PhotoTemplateAsset getCurrentAsset();

    String getModelId(NLEModel model);

    boolean isSupported(PhotoTemplateAsset photoTemplateAsset);

    ApiCall2<NLEModel> loadTemplate(int i, PhotoTemplateAsset photoTemplateAsset, NLETrackSlot nLETrackSlot, NLEModel model, LifecycleOwner lifecycleOwner, Function1<? super Integer, Unit> function1);

    void prepare(SingleImageData singleImageData);

    void release();

    void reset();
}
