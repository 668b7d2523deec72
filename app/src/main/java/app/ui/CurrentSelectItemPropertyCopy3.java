/*
 * Static singleton Kotlin property reference for currentSelectItem on
 * VideoMixEditingMaterialStates; calling get casts the receiver to the states class and hands back
 * its getEnigmaBattleSetting field as an Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CurrentSelectItemPropertyCopy3 extends PropertyReference1Impl {
    public static final CurrentSelectItemPropertyCopy3 instance = new CurrentSelectItemPropertyCopy3();

    public CurrentSelectItemPropertyCopy3() {
        super(VideoMixEditingMaterialStates.class, "currentSelectItem", "getCurrentSelectItem()Lcom/ss/android/ugc/gamora/editor/mixediting/ui/MixEditingMaterialItem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).getEnigmaBattleSetting;
    }
}
