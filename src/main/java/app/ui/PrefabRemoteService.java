/*
 * Suspending fetches of the asset library and of a panel page, plus reset;
 * PrefabDataSourceDelegate forwards to it.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

public interface PrefabRemoteService {
    Object fetchAssets(boolean z, _03KS<? super AssetsLibData> continuation);

    Object fetchPanelPage(int i, String str, String str2, _03KS continuation);

    void reset();
}
