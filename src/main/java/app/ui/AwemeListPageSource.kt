/*
 * Serves pages of a card's list. onRefresh resumes its continuation at once, based only on how
 * many urls it holds. onLoadMore builds a LoadMoreAwemeCallback from the action context, index,
 * params and callback, and passes it to the view model's withState together with the state, the
 * load type, the requested value and the continuation.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.vm.TakoNimbleVM
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AwS5S0501000_2

class AwemeListPageSource(
    val vm: TakoNimbleVM,
    val state: ListState,
    val actionContext: NimbleActionContext,
    val index: Int,
    val params: Map<String, Any?>,
    val callback: NimbleActionCallback,
    val urls: List<String>,
    config: ListConfig
) : BasePageSource(config) {
    override fun onRefresh(continuation: Continuation<Any?>) {
        // More than three urls resumes with a START result from createWithDefaults; three or fewer
        // resumes with an empty START result, so 4 urls gives the first branch and 3 gives the
        // second.
        if (urls.size > 3) {
            continuation.resumeWith(Result.success(MixResultFactory.createWithDefaults(Direction.START, null, 3, null, 5)))
        } else {
            continuation.resumeWith(Result.success(MixResultFactory.createEmpty(Direction.START)))
        }
    }

    override fun onLoadMore(continuation: Continuation<Any?>, param: Any?) {
        // param must be a Number, so null or any other type makes this cast throw before any
        // loading starts.
        val reqImpl = (param as Number).toInt()
        val str = LoadType.LOAD_MORE
        val loadMoreCallback = LoadMoreAwemeCallback(
            actionContext,
            index,
            params,
            callback
        )
        this.vm.withState(AwS5S0501000_2(
            this.vm,
            str,
            this.state,
            reqImpl,
            continuation,
            loadMoreCallback, 0))
    }
}
