/*
 * Forwards page entries and config resets to the retreat dispatcher's executor, but only when its
 * current enter value would change. Changes to the preload list do nothing.
 */
package app.ui

import Y.ARunnableS69S0300000_29

class PreloadRetreatListener(
        private val manager: PreloadTaskManager2
) : LoadRetreatListener {
    override fun onPreloadListChanged(preloadNames: List<String>) {
    }

    override fun onConfigReset(scene: String, preloadType: String) {
        val dis = manager.retreatDispatcher
        if (dis.currentEnter != null) {
            dis.executor.submit(ARunnableS69S0300000_29(dis, null, null, 6))
        }
    }

    override fun onPageEnter(pageCode: String) {
        val dis = manager.retreatDispatcher
        val page = LoadRetreatConfigs.current().pages[pageCode]
        // An unknown page code gives a null enter, which still triggers a submit while an enter is
        // current.
        val enter = page?.enter
        if (dis.currentEnter != enter) {
            dis.executor.submit(ARunnableS69S0300000_29(dis, enter, page, 6))
        }
    }
}
