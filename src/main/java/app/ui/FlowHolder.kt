/*
 * Holds a private shared load-event flow with no replay and one extra buffer slot.
 */
package app.ui

import kotlinx.coroutines.flow.MutableSharedFlow

internal object FlowHolder {
  private val flow by safeLazy {
    MutableSharedFlow<LoadEvent>(
        0,
        1
    )
  }
}
