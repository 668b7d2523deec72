/*
 * Suspending fetches of a panel page or the asset library, plus reset.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface PrefabDataSource {
    Object fetchPanelPage(int i, String str, String str2, Continuation continuation);

    void reset();

    Object fetchAssets(Continuation continuation);
}
