/*
 * Singleton Kotlin property reference that reads the shouldShowLoading boolean from an
 * EditProfileSyncState.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShouldShowLoadingProperty extends PropertyReference1Impl {
    public static final ShouldShowLoadingProperty INSTANCE = new ShouldShowLoadingProperty();

    public ShouldShowLoadingProperty() {
        super(EditProfileSyncState.class, "shouldShowLoading", "getShouldShowLoading()Z", 0);
    }

    @Override
    public final Object get(Object state) {
        // A non-EditProfileSyncState argument fails the cast with ClassCastException.
        return ((EditProfileSyncState) state).getShouldShowLoading();
    }
}
