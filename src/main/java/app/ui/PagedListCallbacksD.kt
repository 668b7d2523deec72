/*
 * Bundles the init handler, the error handler and an optional list handler for a DiffItem2 paged
 * list into one CallbackHolder10.
 */
package app.ui

class PagedListCallbacksD(
    override val initHandler: (SubscriberScope) -> Unit,
    override val errorHandler: (SubscriberScope,Throwable) -> Unit,
    override val listHandler: ((SubscriberScope,List<DiffItem2>) -> Unit)?
) : CallbackHolder10<DiffItem2, SubscriberScope>
