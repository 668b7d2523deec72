/*
 * Shared INSTANCE naming the selectedGenerationType property of AIPlaygroundSettingsStates, an
 * AIGenerationType per its getter signature. get casts the receiver and delegates to
 * getSelectedGenerationType, so a receiver of another type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AltSelectedGenerationTypeProperty extends PropertyReference1Impl {

    public static final AltSelectedGenerationTypeProperty INSTANCE = new AltSelectedGenerationTypeProperty();

    public AltSelectedGenerationTypeProperty() {
        super(AIPlaygroundSettingsStates.class, "selectedGenerationType", "getSelectedGenerationType()Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/AIGenerationType;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AIPlaygroundSettingsStates) obj).getSelectedGenerationType();
    }
}
