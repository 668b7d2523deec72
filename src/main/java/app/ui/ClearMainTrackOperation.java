/*
 * Editor operation that calls LJIIJ on every slot of the model's main track. If there is no model
 * or no main track, apply returns without doing anything.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.Iterator;

public final class ClearMainTrackOperation extends EditorOperation {
    @Override
    public void apply(NLEEditor editor) {
        NLEModel model = editor.LJIIIIZZ();
        // A null model or a missing main track skips the whole loop, so the editor is left
        // untouched.
        if (model != null) {
            NLETrack lastMainTrack = model.getMainTrack();
            if (lastMainTrack != null) {
                Iterator trackIterator = lastMainTrack.LJIILLIIL().iterator();
                while (trackIterator.hasNext()) {
                    NLETrackSlot next = (NLETrackSlot) trackIterator.next();
                    next.LJIIJ();
                }
            }
        }
    }

}
