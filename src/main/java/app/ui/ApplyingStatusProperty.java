/*
 * Mutable reference to the applyingStatus field of VideoMixEditingMaterialStates: get reads the
 * field and set writes it, and both cast their arguments.
 */
package app.ui;

import X._18of;

public final class ApplyingStatusProperty extends _18of {
    public static final ApplyingStatusProperty INSTANCE = new ApplyingStatusProperty();

    public ApplyingStatusProperty() {
        // The descriptor types the getter as returning ApplyingStatus, the type set casts to.
        super(VideoMixEditingMaterialStates.class, "applyingStatus", "getApplyingStatus()Lcom/ss/android/ugc/gamora/editor/mixediting/ui/ApplyingStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).applyingStatus;
    }

    /**
     * The cast comes before the assignment, so a wrong type throws ClassCastException and leaves
     * the field unchanged.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((VideoMixEditingMaterialStates) obj).applyingStatus = (ApplyingStatus) obj2;
    }
}
