/*
 * Paging factory that builds an OnThisDayMaterialDataSource from the same repository, scope,
 * load-state listener and transform on every create call.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel

class OnThisDayMediaDataSourceFactory constructor(
        val repository: MaterialPageLoader,
        val scope: CoroutineScope2,
        val onLoadStateChanged: (LoadState40) -> Unit,
        val transform: (List<OnThisDayTiktokMediaModel>) -> List<OnThisDayTiktokMediaModel>
    ) : DataSourceFactory<Int, OnThisDayTiktokMediaModel>() {
    @Volatile
    var cachedDataSource: OnThisDayMaterialDataSource? = null
    
    override fun create(): DataSource8<Int, OnThisDayTiktokMediaModel> {
        return OnThisDayMaterialDataSource(repository, scope, onLoadStateChanged, transform).also {
            cachedDataSource = it
        }
    }
}
