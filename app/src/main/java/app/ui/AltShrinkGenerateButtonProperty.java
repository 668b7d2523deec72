/*
 * Shared INSTANCE naming the shrinkGenerateButtonInImageState property of
 * AIPlaygroundSettingsStates, a UIEvent per its getter signature. get casts the receiver and
 * returns getShrinkGenerateButtonInImageState, so a null receiver throws NullPointerException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AltShrinkGenerateButtonProperty extends PropertyReference1Impl {

    public static final AltShrinkGenerateButtonProperty INSTANCE = new AltShrinkGenerateButtonProperty();

    public AltShrinkGenerateButtonProperty() {
        super(AIPlaygroundSettingsStates.class, "shrinkGenerateButtonInImageState", "getShrinkGenerateButtonInImageState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundSettingsStates) obj).getShrinkGenerateButtonInImageState();
    }
}
