/*
 * Loads one image source and suspends until its data source reports back. loadComponent builds a
 * request with the loader, opens a data source through the controller provider tagged with
 * componentName, and waits in awaitResult. The finally block closes the data source whether the
 * wait completes, throws or is cancelled.
 */
package app.ui

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.jvm.internal.AwS563S0100000_1

class FullWidthEffectCarouselComponent(
    private val loader: (String) -> ImageRequest4
) {

    @Volatile
    private var job: CoroutineJob? = null

    private val componentName: String = "FullWidthEffectCarouselComponent"
    private val capacity = 4
    private val controllerProvider = DraweeControllerFactory.create()
    private val coreContext = CoroutineContexts.combine(
        JobFactory.create(),
        CoroutineDispatchers.ioDispatcher
    ).plus(CoroutineErrorHandler(CoroutineExceptionHandler.Key, 5))
    private val scope = CoroutineScopeFactory2.create(coreContext)

    suspend fun loadComponent(source: String) {
        val request = loader(source)
        val controller = controllerProvider.createDataSource(
            request,
            componentName
        )
        try {
            awaitResult(controller)
        } finally {
            controller.close()
        }
    }

    companion object {
        /**
         * Suspends until ContinuationUnitCallback resumes the continuation. The callback runs on
         * ImageExecutor.INSTANCE, and the cancellation handler is registered before subscribing so
         * it also covers an early cancel.
         */
        suspend fun awaitResult(dataSource: AbstractDataSource2) =
            suspendCancellableCoroutine<Unit> { cont ->
                cont.invokeOnCancellation(AwS563S0100000_1(dataSource, 133))
                dataSource.subscribe(
                    ContinuationUnitCallback(cont),
                    ImageExecutor.INSTANCE
                )
            }

    }

}
