/*
 * Kotlin property reference to mobShowFeatureId on ProfileAdvancedFeatureState, exposed as the
 * INSTANCE singleton.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class MobShowFeatureIdGetterA extends PropertyReference1Impl {
    public static final MobShowFeatureIdGetterA INSTANCE = new MobShowFeatureIdGetterA();

    @Override
    public final Object get(Object obj) {
        // Goes through the getter rather than a field; a receiver of another type fails the cast
        // with ClassCastException.
        return ((ProfileAdvancedFeatureState) obj).getMobShowFeatureId();
    }

    public MobShowFeatureIdGetterA() {
        super(ProfileAdvancedFeatureState.class, "mobShowFeatureId", "getMobShowFeatureId()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
