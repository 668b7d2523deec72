/*
 * A read-write accessor for canRemoveReferenceImage on EditorProAIGCGeneratePanelStates. It passes
 * the owner class, the name and a JVM getter descriptor to _18of.
 */
package app.ui;

import X._18of;

public final class CanRemoveReferenceImageProperty extends _18of {
    public static final CanRemoveReferenceImageProperty INSTANCE = new CanRemoveReferenceImageProperty();

    public CanRemoveReferenceImageProperty() {
        super(EditorProAIGCGeneratePanelStates.class, "canRemoveReferenceImage", "getCanRemoveReferenceImage()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((EditorProAIGCGeneratePanelStates) receiver).canRemoveReferenceImage;
    }

    /**
     * The value is cast to Boolean. A non-Boolean throws ClassCastException, while null is stored
     * as is.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((EditorProAIGCGeneratePanelStates) receiver).canRemoveReferenceImage = (Boolean) value;
    }
}
