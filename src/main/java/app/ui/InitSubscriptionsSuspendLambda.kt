/*
 * Subscribes the assem to its view model's usedInReusedScene value, making it visible and
 * presenting it whenever the subscription delivers state.
 */
package app.ui

import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.assem.EasterEggForShareAssem

suspend fun EasterEggForShareAssem.initSubscriptions() {
        val viewModel = easterEggForShareViewModel
        subscribe(viewModel, subscriptionConfigOf(viewModel.usedInReusedScene), null) {
            if (it.usedInReusedScene) {
                // In a reused scene nothing happens while the animator is showing, and present()
                // runs only if presentReReuseVisibilityIfNeed returns false.
                if (!align.animator.show) {
                    setVisibility(true)
                    if (!presentReReuseVisibilityIfNeed()) {
                        present()
                    }
                }
            } else {
                setVisibility(true)
                present()
            }
        }
    }
