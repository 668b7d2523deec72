/*
 * Singleton Kotlin property reference that reads the shouldImpersonationButtonEnable boolean from
 * an EditProfileSyncState passed in as an untyped object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShouldImpersonationButtonEnableProperty extends PropertyReference1Impl {
    public static final ShouldImpersonationButtonEnableProperty INSTANCE = new ShouldImpersonationButtonEnableProperty();

    public ShouldImpersonationButtonEnableProperty() {
        // The JVM signature names the Kotlin getter, and the trailing Z marks a boolean return.
        super(EditProfileSyncState.class, "shouldImpersonationButtonEnable", "getShouldImpersonationButtonEnable()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditProfileSyncState) obj).getShouldImpersonationButtonEnable();
    }
}
