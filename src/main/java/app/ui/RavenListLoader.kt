/*
 * Supplies list pages to the paging framework on behalf of a fragment. Refresh answers from the
 * items already shown, while load-more issues a request and resumes the continuation once the
 * fragment handles the collected page. Requests are subscribed on the io scheduler and observed on
 * the Android main thread. Each subscription is added to the fragment's disposables.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.page.RavenFragment
import com.bytedance.ies.powerlist.page.config.PowerPageSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RavenListLoader(
    private val fragment: RavenFragment<Any>,
    config: ListConfig,
) : BasePageSource<List<DiffItem<ComponentModel>>>(config) {
    override fun onRefresh(continuation: Continuation<ApiResult<List<DiffItem<ComponentModel>>>>) {
        RavenLog.logDebug(TAG) { "onRefresh:  begin" }
        // Refresh resumes with the list currently shown; a missing recycler view or state yields
        // an empty list.
        val localData = fragment.recyclerView?.state?.getCurrentList() ?: emptyList()

        // Tab and swipe modes resume with a default-built result sized to the current list, while
        // the last branch reports that list as a success.
        if (fragment.shouldReloadOnTab(localData.size)) {
            RavenLog.logDebug(TAG) { "onRefresh: return empty for tab for each refreshing, size = ${localData.size}" }
            continuation.resume(ApiResult.createWithDefaults(localData.size, localData))
            (fragment.recyclerListenerHolder.value as PowerPageSource<*>).getOperator().LIZ(localData.size)
        } else if (fragment.isSwipeEnabled()) {
            RavenLog.logDebug(TAG) { "onRefresh: return empty for slide for each refreshing, size = ${localData.size}" }
            continuation.resume(ApiResult.createWithDefaults(localData.size, localData))
        } else {
            RavenLog.logDebug(TAG) { "onRefresh: return local data" }
            continuation.resume(ApiResult.success(localData))
        }
    }

    override fun onLoadMore(
        continuation: Continuation<ApiResult<List<DiffItem<ComponentModel>>>>,
        cursor: Any?,
    ) {
        // The cursor must be a Number; a null or any other type throws before a request starts.
        val offset = (cursor as Number).toInt()
        RavenLog.logDebug(TAG) { "onLoadMore: offset = $offset" }
        val result = ArrayList<DiffItem<ComponentModel>>()
        fragment.createLoader()
        fragment.createFooterLoader().isFirstPage = false
        val urlRequest = fragment.createCollectionRequest()
        fragment.isLoadingMore = true
        val vm = fragment.ravenVm
        val footerLoader = fragment.createFooterLoader()
        footerLoader.isFirstPage = false
        val onSubscribe: (Any) -> Unit = { fragment.onPreSubscribe() }
        val listener = fragment.loadParamsHolder.value as ICompositeRequestListener
        // Listener callbacks run alongside the stream: onResponse before the subscriber sees each
        // item, onRenderFinished after it, onError on failure and onFinish on completion, error or
        // disposal.
        val disposable =
            ResponseFactory.request(vm.maskRequestListener, footerLoader, urlRequest, listener)
                .doOnSubscribe(onSubscribe)
                .doOnNext { listener.onResponse(footerLoader, it) }
                .doOnError { listener.onError(it) }
                .doAfterNext { listener.onRenderFinished(it) }
                .doFinally { listener.onFinish() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        fragment.onPreTransaction()
                        // Each emitted response's diff models are appended to the shared result;
                        // the !! throws if they are null.
                        result.addAll(it.data.diffModels!!)
                    },
                    { fragment.handleError(it, continuation) },
                    // the continuation is resumed once the collected page has been handled
                    { fragment.handleResponse(offset, result, continuation) },
                )
        (fragment.disposables.value as CompositeDisposable).add(disposable)
    }

    companion object {
        const val TAG = "RavenFragment"
    }
}
