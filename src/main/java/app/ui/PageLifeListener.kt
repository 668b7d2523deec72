/*
 * Mirrors each page's configured enter value into the shared registry and launches a job only when
 * that value changes, so repeated enters of the same page, or repeated exits, launch nothing.
 */
package app.ui

import kotlinx.coroutines.launch

class PageLifeListener(private val pageState: PreloadTaskRegistry2) : LoadRetreatListener {

    override fun onPreloadTabs(list: List<String>) {}

    override fun onPageEnter(page: String) {
        val config = EcomLoadRetreats.currentConfig().pages[page]?.enter
        if (pageState.currentLife != config) {
            pageState.currentLife = config
            AppScopes.global.launch(block = SetLoadRetreatModelJob(config, pageState))
        }
    }

    override fun onPageExit(page: String, from: String) {
        if (pageState.currentLife != null) {
            pageState.currentLife = null
            AppScopes.global.launch(block = SetLoadRetreatModelJob(null, pageState))
        }
    }
}
