/*
 * After a 100 ms delay, preloads the description images if the user is logged in and preAddItem()
 * returns false.
 */
package app.ui

import kotlinx.coroutines.delay

private suspend fun HeadOptHandlerV2.preloadDescImgOnBind() {
    delay(100)
    viewModel.withState {
        if (!preAddItem() && isLogin()) {
            productPack?.productStruct?.base?.desc?.let {
                preload(it)
            }
        }
    }
}
