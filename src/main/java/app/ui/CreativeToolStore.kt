/*
 * Holds two lazily created TTL LRU storages, one for detail models and one for list models, each
 * under its own storage name.
 */
package app.ui

import com.ss.android.ugc.aweme.creativedetail.datamodel.CreativeToolDetailListModel
import com.ss.android.ugc.aweme.creativedetail.datamodel.CreativeToolDetailModel

object CreativeToolStore {
    /**
     * Because it is lazy, the storage is only built when a fetch first reads .value.
     */
    val detailCache = lazy {
        TimeTTLLruStorage<CreativeToolDetailModel>(arrayOf("KCreativeToolDetailCacheStorage"))
    }
    val listCache = lazy {
        TimeTTLLruStorage<CreativeToolDetailListModel>(arrayOf("CreativeToolDetailListCacheStorage"))
    }
}
