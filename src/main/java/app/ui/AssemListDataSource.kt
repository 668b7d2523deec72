/*
 * Bridges a paged list source to a view model: each load override calls the matching model method
 * and passes its success and error callbacks back into the given load context.
 */
package app.ui

import com.bytedance.ext_power_list.AssemListViewModel

/** 把 AssemListViewModel 的加载方法接到分页数据源上 */
public class AssemListDataSource(
    @JvmField val model: AssemListViewModel<ExtendedListContract<Any, Any>, DiffItem, Any>,
    config: ListConfig
) : BasePageSource<Any>(config) {

    /**
     * The current value goes to the model unchanged; refresh alone has none to pass.
     */
    override fun onLoadMore(ctx: LoadContext<in ApiResult<Any>>, current: Any) {
        model.loadMoreInner(current, { ctx.onResult(it) }, { ctx.onError(it) })
    }

    override fun onLoadLatest(ctx: LoadContext<in ApiResult<Any>>, current: Any) {
        model.loadLatestInner(current, { ctx.onResult(it) }, { ctx.onError(it) })
    }

    override fun onRefresh(ctx: LoadContext<in ApiResult<Any>>) {
        model.refreshInner({ ctx.onResult(it) }, { ctx.onError(it) })
    }
}
