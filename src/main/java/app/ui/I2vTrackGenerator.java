/*
 * Adds an AIGC track through a TrackSlotApi injected from the DI container, commits the editor,
 * then hands the new slot to a coroutine. The API sits behind a property delegate, resolved with
 * the property descriptor built in the static block. getApiComponent and asTrackApi both return
 * this object.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProAIGCTemplateModel;

import X._03Ki;
import X._0RIO;
import X._0hmN;
import X._0nC6;
import X._0nDm;
import X._0zLX;
import X._18oh;
import X._18oo;

public final class I2vTrackGenerator extends LazyStateHolder implements TrackStartable, DiContainerOwner {
    public static final _18oo<Object>[] $$delegatedProperties;
    public static final int LIMIT = 8;
    public final DiContainer diContainer;
    public final PropertyDelegate trackGenerateApi;

    static {
        // Holds one descriptor per delegated property. Index 0 is the trackGenerateApi entry that
        // getTrackGenerateApi3 passes to the delegate.
        _18oo[] properties = new _18oo[1];
        _18oh trackGenerateApiProperty = new _18oh(I2vTrackGenerator.class, "trackGenerateApi", "getTrackGenerateApi()Lcom/ss/android/ugc/gamora/editorpro/track/i2v/I2vTrackGeneratingApi;", 0);
        // null check on the reflection factory
        _0zLX.LIZ.getClass();
        properties[0] = trackGenerateApiProperty;
        $$delegatedProperties = properties;
    }

    public I2vTrackGenerator(DiContainer diContainer) {
        super(diContainer);
        this.diContainer = diContainer;
        // inject gets the container through getDiContainer, which reads the field set just above,
        // so that assignment must come first or the container would be null.
        this.trackGenerateApi = DiProvider.inject(getDiContainer(), TrackSlotApi.class, null);
    }

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public final TrackSlotApi getTrackGenerateApi3() {
        _18oo<Object> property = $$delegatedProperties[0];
        // The delegate resolves the API with this object and descriptor 0, and the cast expects it
        // to yield a TrackSlotApi.
        return (TrackSlotApi) this.trackGenerateApi.getValue(this, property);
    }

    public TrackStartable asTrackApi() {
        return this;
    }

    @Override
    public ComponentMarker getApiComponent() {
        asTrackApi();
        return this;
    }

    @Override
    public void start() {
        TrackSlotApi trackGenerateApi3 = getTrackGenerateApi3();
        // The track data uses a fixed image path under the app's data directory and the value
        // 6000L. The trailing 3580 is passed through as given.
        GenerateTrackData data = new GenerateTrackData("/data/data/com.ss.android.ugc.trill/files/mask_test.png", 6000L, null, null, null, null, null, 0.0f, null, true, null, false, 3580);
        // Passes two empty strings, false, and a template model built from nulls and 127. The
        // returned slot is kept for the coroutine below.
        NLETrackSlot slot = trackGenerateApi3.addAigcTrack("", "", data, false, new EditorProAIGCTemplateModel(null, null, null, null, null, null, null, 127, null));
        // The commit runs only when state, editor host and editor are all present. Otherwise the
        // track is added without a commit, but the coroutine still starts.
        EditorContext2 editorContext2 = getState();
        if (editorContext2 != null) {
            NleEditorHost2 editorHost = editorContext2.getEditorHost();
            if (editorHost != null) {
                NLEEditor editor = editorHost.getEditor();
                if (editor != null) {
                    NleEditorFixer.commit(editor, true, null, false, true);
                }
            }
        }
        // unused read of the dispatchers instance
        _0nDm dm = _0RIO.LIZ;
        // Starts I2vTrackGeneratorLambda3 with this generator and the new slot, in the scope that
        // _03Ki.LIZ builds from _0hmN.LIZ.
        _0nC6.LIZLLL(_03Ki.LIZ(_0hmN.LIZ), null, null, new I2vTrackGeneratorLambda3(this, slot, null), 3);
    }
}
