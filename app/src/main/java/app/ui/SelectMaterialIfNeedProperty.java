/*
 * Kotlin property reference giving access to the selectMaterialIfNeed field of
 * VideoMixEditingMaterialStates through one shared instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectMaterialIfNeedProperty extends PropertyReference1Impl {
    public static final SelectMaterialIfNeedProperty INSTANCE = new SelectMaterialIfNeedProperty();

    public SelectMaterialIfNeedProperty() {
        // The name and descriptor must stay in step with the Kotlin property; the getter returns a
        // UIEvent.
        super(VideoMixEditingMaterialStates.class, "selectMaterialIfNeed", "getSelectMaterialIfNeed()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    /**
     * A receiver that is not VideoMixEditingMaterialStates throws ClassCastException.
     */
    @Override
    public final Object get(Object videoMixEditingMaterialStates) {
        return ((VideoMixEditingMaterialStates) videoMixEditingMaterialStates).selectMaterialIfNeed;
    }
}
