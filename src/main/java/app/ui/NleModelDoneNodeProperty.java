/*
 * Singleton property reference that reads the nleModelDoneNode field from an EditorState2. The
 * constructor passes the owner class, the property name and its getter signature to the
 * superclass.
 */
package app.ui;

import X._18oh;

public final class NleModelDoneNodeProperty extends _18oh {
    public static final NleModelDoneNodeProperty NLE_MODEL_DONE_NODE = new NleModelDoneNodeProperty();

    public NleModelDoneNodeProperty() {
        super(EditorState2.class, "nleModelDoneNode", "getNleModelDoneNode()Lcom/ss/android/ugc/gamora/editorpro/newload/NLEModelDoneNode;", 0);
    }

    @Override
    public final Object get(Object state) {
        // Casts its argument, so passing anything other than an EditorState2 throws
        // ClassCastException.
        return ((EditorState2) state).nleModelDoneNode;
    }
}
