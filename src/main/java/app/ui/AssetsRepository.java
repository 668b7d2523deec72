/*
 * Suspend-style contract for loading a whole panel's assets or one page of a category, with each
 * result delivered through a continuation.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;

public interface AssetsRepository {
   Object fetchAssets(String panel, PrefabPanelMonitor monitor, Continuation<? super AssetsLibData> continuation);

   Object fetchCategory(String panel, String category, int count, String cursor, int position, PrefabPanelMonitor monitor, Continuation<? super AssetsLibData.AssetsLibCategory> continuation);
}
