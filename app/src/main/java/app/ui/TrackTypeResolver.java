package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The NLE model of an edit and its tracks, looked up by whatever the edit pages hold of the edit
 * (its session, editor context, editor or state). A model answers itself; the first lookup of
 * another holder gives it a new, empty model, which later lookups through it share.
 */
public final class TrackTypeResolver {
    private static final Map<Object, NLEModel> MODELS = new WeakHashMap<>();

    private TrackTypeResolver() {
    }

    public static NLEModel getModel(Object holder) {
        if (holder instanceof NLEModel) {
            return (NLEModel) holder;
        }
        synchronized (MODELS) {
            NLEModel model = MODELS.get(holder);
            if (model == null) {
                model = new NLEModel();
                MODELS.put(holder, model);
            }
            return model;
        }
    }

    public static NLEModel getNleModel(Object holder) {
        return getModel(holder);
    }

    public static NLEModel resolveModel(Object holder) {
        return getModel(holder);
    }

    public static NLEModel resolveNleModel(Object holder) {
        return getModel(holder);
    }

    public static NLEModel model(Object holder) {
        return getModel(holder);
    }

    public static NLEModel modelOf(Object holder) {
        return getModel(holder);
    }

    public static List<NLETrack> getTracks(Object holder) {
        return getModel(holder).getTracks();
    }

    /** The edit's first track, its main one; null while it has none. */
    public static NLETrack getTrack(Object holder) {
        List<NLETrack> tracks = getTracks(holder);
        return tracks.isEmpty() ? null : tracks.get(0);
    }

    public static TrackType getTrackType(NLETrack track) {
        return track != null ? track.getTrackType() : null;
    }

    public static TrackType resolveType(NLETrack track) {
        return getTrackType(track);
    }
}
