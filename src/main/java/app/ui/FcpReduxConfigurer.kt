package app.ui

import com.ss.android.ugc.IFcpReduxService
import com.ss.android.ugc.feed.platform.componentmanager.data.FCPConfigState
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS234S0000000_11
import kotlin.jvm.internal.AwS640S0100000_11
import lambdas.ComposedStoreLambda

class FcpReduxConfigurer : ExtraParamMarker {
    var policy: FcpConfigStateHolder? = null

    fun configure(function: Function2<*, *, *>) {
        val result = FcpConfigStateHolder()
        if (ReduxSettings.isEnabled()) {
            val serviceLazy = ExchangeStoreKeys.getKey()
            val service = serviceLazy.getValue() as IFcpReduxService?
            var middleware: ComposedStoreLambda? = null
            val store = if (service != null) {
                val service2 = serviceLazy.getValue() as IFcpReduxService?
                val reducer = service2?.combineReducers(
                    hashMapOf(
                        Pair("cold_start_action", FeedActionFunction.getArray(29)),
                        Pair("runtime_action", FeedActionFunction.getArray(30)),
                        Pair("cache_action", FeedActionFunction.getArray(32))
                    )
                )
                val state = FCPConfigState(null, null, null, null, null, null)
                val service3 = serviceLazy.getValue() as IFcpReduxService?
                if (service3 != null) {
                    val function1 = service3.getReducer(AwS640S0100000_11(function, 7))
                    if (function1 != null) {
                        val service4 = serviceLazy.getValue() as IFcpReduxService?
                        if (service4 != null) {
                            val function2 = service4.applyMiddlewares(function1)
                            if (function2 != null) {
                                middleware = ComposedStoreLambda(
                                    arrayOf<Function1<*, *>>(function2, AFwS234S0000000_11.`get$arr$`(732)), 9)
                            }
                        }
                    }
                }
                service.createStore(state, middleware, reducer)
            } else null
            result.setPriorityHolder(store)
        } else {
            result.setStore(ReduxStoreFactory.create(
                FCPConfigState(null, null, null, null, null, null),
                MiddlewareChain(arrayOf(
                    ComposedMiddleware(arrayOf(FunctionWrapper(FunctionHolder(function)))),
                    FallbackMiddleware()
                )),
                ComposedReducer(arrayOf(
                    ActionMapReducer(hashMapOf(
                        Pair("cold_start_action", ConfigStateFactoryAdapter()),
                        Pair("runtime_action", FcpRealtimeReducerAdapter()),
                        Pair("cache_action", FunctionDispatcher())
                    ))
                ))
            ))
        }
        policy = result
    }
}
