/*
 * Has the same shape as ListRequestCallbacks. EffectProfileListPresenter passes an instance as the
 * handlers argument to ListViewModel.IG2.
 */
package app.ui

/**
 * List request handlers implementation
 */
class ListRequestHandlers(
    @JvmField val successHandler: SubscriberScope.() -> Unit,
    @JvmField val errorHandler: SubscriberScope.(Throwable) -> Unit,
    @JvmField val listHandler: SubscriberScope.(List<Any>) -> Unit
) : CallbackHolder<Any, SubscriberScope> {
    
    override fun getSuccessCallback(): SubscriberScope.() -> Unit = successHandler
    override fun getErrorCallback(): SubscriberScope.(Throwable) -> Unit = errorHandler
    override fun getListCallback(): SubscriberScope.(List<Any>) -> Unit = listHandler
}
