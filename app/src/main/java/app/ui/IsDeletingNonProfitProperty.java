/*
 * Singleton Kotlin property reference that reads the isDeletingNonProfit boolean from an
 * EditProfileSyncState passed in as an untyped object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsDeletingNonProfitProperty extends PropertyReference1Impl {
    public static final IsDeletingNonProfitProperty INSTANCE = new IsDeletingNonProfitProperty();

    public IsDeletingNonProfitProperty() {
        super(EditProfileSyncState.class, "isDeletingNonProfit", "isDeletingNonProfit()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for any other type, and the boolean comes back boxed.
        return ((EditProfileSyncState) obj).isDeletingNonProfit();
    }
}
