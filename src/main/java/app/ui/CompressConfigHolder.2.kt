/*
 * Creates one default compress-with-scene model and exposes it through a lazy accessor that
 * returns that same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.search.visualsearch.config.VisualSearchRequestBitmapCompressWithSceneModel

object CompressConfigHolder {
    val defaultModel = VisualSearchRequestBitmapCompressWithSceneModel()

    val compressModel = LazyFactory.lazy {
        defaultModel
    }

}
