/*
 * Kotlin property reference for currentSelectItem on VideoMixEditingMaterialStates, shared through
 * one static instance; get casts the receiver to that state class and returns its
 * getEnigmaBattleSetting field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CurrentSelectItemProperty extends PropertyReference1Impl {
    public static final CurrentSelectItemProperty instance = new CurrentSelectItemProperty();

    public CurrentSelectItemProperty() {
        super(VideoMixEditingMaterialStates.class, "currentSelectItem", "getCurrentSelectItem()Lcom/ss/android/ugc/gamora/editor/mixediting/ui/MixEditingMaterialItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException when the receiver is not a
        // VideoMixEditingMaterialStates.
        return ((VideoMixEditingMaterialStates) obj).getEnigmaBattleSetting;
    }
}
