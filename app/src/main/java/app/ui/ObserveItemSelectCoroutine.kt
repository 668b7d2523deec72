/*
 * Applies the item at the selected index whenever the camera is enabled, and combine re-runs
 * whenever either flow emits.
 */
package app.ui

import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthHorizontalHelper
import kotlinx.coroutines.flow.combine

private suspend fun observeItemSelectCoroutine(helper: FullWidthHorizontalHelper
): Unit {
        // Combines the camera ready state with the selected index
        combine(helper.cameraApi().observeEnabled(), helper.selectionFlow) { cameraReady, index ->
            if (cameraReady) helper.itemAt(index) else null
        }
            .collect { selectedItem ->
                if (selectedItem != null) {
                    // Null means the camera was not ready, so that selection is skipped until the
                    // camera re-enables and combine re-emits the latest index.
                    helper.applySelectedItem(selectedItem)
                }
            }
    }
