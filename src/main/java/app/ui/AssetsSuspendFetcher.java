/*
 * Suspend-style contract for loading one panel's assets, reported through an optional monitor.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

public interface AssetsSuspendFetcher {
   Object fetchAssets(String panel, PrefabPanelMonitor monitor, Continuation<? super AssetsLibData> continuation);
}
