/*
 * Holds per-session editing state around a VideoPublishEditModel. Two accessors read and write
 * string values in the model's image edit map. A per-id cache of NLEModel objects is built on
 * demand through SingleImageModelFactory and can be replaced or cleared by callers. Each accessor
 * tolerates missing links in the model chain instead of failing.
 */
package app.ui;

import com.bytedance.ies.cutsame.util.Size;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.edit.ImageEditModel;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoModeEditState {

    public Function0<Unit> onDismiss;
    public boolean applied;
    public final VideoPublishEditModel model;

    /**
     * Cache keyed by image id. Entries persist until putNleModel is called with null for that id.
     */
    public final HashMap<String, NLEModel> nleModels = new HashMap<>();

    public PhotoModeEditState(VideoPublishEditModel model) {
        super();
        this.model = model;
    }

    /**
     * Follows model, creativeModel, imageEditModel and map. If any link is null the write is
     * silently dropped.
     */
    public final void setImageEditValue(String key, String value) {
        HashMap<String, String> values;
        // The labeled block yields the map when every link exists and null otherwise, with a
        // single exit point.
        lookup: {
            VideoPublishEditModel editModel = this.model;
            if (editModel != null) {
                CreativeModel creativeModel = editModel.creativeModel;
                if (creativeModel != null) {
                    ImageEditModel imageEditModel = creativeModel.imageEditModel;
                    if (imageEditModel != null) {
                        values = imageEditModel.map;
                        break lookup;
                    }
                }
            }

            values = null;
        }

        if (values != null) {
            values.put(key, value);
        }

    }

    /**
     * Returns null both when a link in the chain is missing and when the key is absent, so callers
     * cannot tell the two apart.
     */
    public final String getImageEditValue(String key) {
        VideoPublishEditModel editModel = this.model;
        String value;
        if (editModel != null) {
            CreativeModel creativeModel = editModel.creativeModel;
            if (creativeModel != null) {
                ImageEditModel imageEditModel = creativeModel.imageEditModel;
                if (imageEditModel != null) {
                    HashMap<String, String> values = imageEditModel.map;
                    if (values != null) {
                        value = values.get(key);
                        return value;
                    }
                }
            }
        }

        value = null;
        return value;
    }

    /**
     * Builds an NLEModel only on the first request for an id. Later calls return the cached one
     * and ignore the other arguments, even if they differ.
     */
    public final NLEModel getOrCreateNleModel(String id, String draftFolder, SingleImageData data, Size canvasSize, boolean enabled, int mode) {
        NLEModel cached = this.nleModels.get(id);
        NLEModel result;
        if (cached == null) {
            SingleImageModelFactory factory = new SingleImageModelFactory(data, draftFolder, canvasSize, enabled, mode);
            this.nleModels.put(id, factory.build());
            // Reads back from the map, so a factory build() that returns null throws
            // IllegalArgumentException. The null entry it stored leads the next call to rebuild.
            cached = this.nleModels.get(id);
            if (cached == null) {
                String message = "Required value was null.";
                throw new IllegalArgumentException(message);
            }

            result = cached;
        } else {
            result = cached;
        }

        return result;
    }

    /**
     * A null model evicts the id, so the next getOrCreateNleModel builds a new model.
     */
    public final void putNleModel(NLEModel model, String id) {
        if (model == null) {
            this.nleModels.remove(id);
        } else {
            this.nleModels.put(id, model);
        }

    }
}
