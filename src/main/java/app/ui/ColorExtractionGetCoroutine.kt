/*
 * Suspends until the component's deferred value completes, then returns it.
 */
package app.ui

import kotlinx.coroutines.coroutineScope

internal suspend fun ColorExtractionComponentImpl.get(): Int {

        return coroutineScope {

            deferred.await()

        }

    }
