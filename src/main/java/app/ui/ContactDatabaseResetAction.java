/*
 * A no-argument function that first makes sure the app context is initialized and then returns
 * StorageInfoProvider's result for that context.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContactDatabaseResetAction extends Lambda implements Function0 {
    public ContactDatabaseResetAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppContextManager.INSTANCE.ensureInitialized();
        return StorageInfoProvider.getStorageInfo(AppContextHolder.getContext());
    }
}
