/*
 * After a 100 ms delay, preloads the description images for a logged-in user.
 */
package app.ui

import kotlinx.coroutines.delay

private suspend fun HeadOptHandlerV2.preloadDescImgOnClickMore() {
    delay(100)
    viewModel.withState {
        if (isLogin()) {
            productPack?.productStruct?.base?.desc?.let {
                preload(it)
            }
        }
    }
}
