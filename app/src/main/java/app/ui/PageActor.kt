/*
 * Pairs an integer thread index with a coroutine scope in one value.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

data class PageActor(val threadIndex: Int, val scope: CoroutineScope)
