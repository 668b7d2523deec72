/*
 * Holds three SubscriberScope lambdas: one for success, one taking a Throwable for errors, and one
 * taking a loaded list. Each matching CallbackHolder getter returns its lambda unchanged.
 */
package app.ui

/**
 * List callbacks holder implementation
 */
class ListRequestCallbacks(
    @JvmField val successCallback: SubscriberScope.() -> Unit,
    @JvmField val errorCallback: SubscriberScope.(Throwable) -> Unit,
    @JvmField val listCallback: SubscriberScope.(List<Any>) -> Unit
) : CallbackHolder<Any, SubscriberScope> {
    
    override fun getSuccessCallback(): SubscriberScope.() -> Unit = successCallback
    override fun getErrorCallback(): SubscriberScope.(Throwable) -> Unit = errorCallback
    override fun getListCallback(): SubscriberScope.(List<Any>) -> Unit = listCallback
}
