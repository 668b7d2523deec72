/*
 * Kotlin property reference, held in a static instance, that describes currentSelectItem of
 * VideoMixEditingMaterialStates; get casts the states argument and returns that object's
 * getEnigmaBattleSetting field without any other work.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class CurrentSelectItemPropertyCopy2 extends PropertyReference1Impl {
    public static final CurrentSelectItemPropertyCopy2 instance = new CurrentSelectItemPropertyCopy2();

    public CurrentSelectItemPropertyCopy2() {
        super(VideoMixEditingMaterialStates.class, "currentSelectItem", "getCurrentSelectItem()Lcom/ss/android/ugc/gamora/editor/mixediting/ui/MixEditingMaterialItem;", 0);
    }

    @Override
    public final Object get(Object states) {
        return ((VideoMixEditingMaterialStates) states).getEnigmaBattleSetting;
    }
}
