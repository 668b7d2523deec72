/*
 * Collects each event from the scope's flow into a MediaPickerCollector built over items with
 * argument 1.
 */
package app.ui

import Y.MediaPickerCollector

internal suspend fun ButtonElevationCoroutine2(scope: CoverSource, items: ItemList<TuxSwitchState>) {
    scope.eventFlow()
            .collect(
        MediaPickerCollector(
        items,
        1
    )
    )
}
