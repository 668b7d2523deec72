/*
 * Pairs an operation with its context and owning Mota, and turns it into a result flow by running
 * a copy of itself through an interceptor chain picked by operation type.
 */
package app.ui

import kotlinx.coroutines.flow.Flow

data class MotaRequest<D : ListItemModel>(
    val operation: Operation<D>,
    val motaContext: MotaContext,
    val mota: Mota
) {
    private val flowLazy by lazy { createFlow() }

    fun createFlow(): Flow<ResultWrapper<D>> {
        val request = copy()
        // A query goes through the dispatcher, then the resolver, then the network runner. A
        // mutation goes through the op cache, then the network runner. Any other operation throws.
        val interceptors = when (operation) {
            is GraphQuery<*> -> listOf<Interceptor>(mota.dispatcher) + mota.resolver + NetworkRunnerHolder(mota.context)
            is GraphMutation<*> -> listOf<Interceptor>(mota.opCache) + NetworkRunnerHolder(mota.context)
            else -> throw RuntimeException("this operation: $request not support")
        }
        return InterceptorChain(interceptors).proceed(request)
    }
}
