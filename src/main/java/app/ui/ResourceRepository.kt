/*
 * Prefetches operation images through the shared image pipeline. Each prefetch is a cancellable
 * suspend call that resumes when the pipeline's data source reports back to its subscriber.
 * prefetchAll runs one disk prefetch per request in parallel and returns the results in request
 * order, while the companion prefetches a single image into memory.
 */
package app.ui

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class ResourceRepository(
    repository: OperationResourcePreloader
) : EcEventBatchSender {

    val callback: EcResourceCallback = repository

    /**
     * 预取运营资源图片。
     * @param requestParams 预取参数（图片请求）
     * @return 预取是否成功
     */
    suspend fun prefetchOperationResource(
        requestParams: ImagePrefetchRequest
    ): Boolean = suspendCancellableCoroutine { continuation ->
        callback.onComplete()

        // callback.onComplete() has already run by this point, before the prefetch starts; the
        // disk prefetch is tagged with the operation-resource name.
        val dataSourceSupport = ImagePipelineHolder.getPipeline().prefetchToDisk(
            requestParams,
            "ecom_operation_resource"
        )

        dataSourceSupport.subscribe(ResourceCallback(continuation), ExecutorHolder.getCallbackExecutor())

        // Cancelling the waiting coroutine also cancels the pipeline request, so an abandoned
        // prefetch does not keep running.
        continuation.invokeOnCancellation {
            dataSourceSupport.cancel()
        }
    }

    /**
     * coroutineScope returns only after every child finishes, and a failure in one child cancels
     * the others.
     */
    override suspend fun prefetchAll(scene: Int, requests: List<ImagePrefetchRequest>): List<Boolean> = coroutineScope {
        requests
            .map { async { prefetchOperationResource(it) } }
            .awaitAll()
    }

    companion object {
        /**
         * 预取图片。
         * @param prefetchParams 预取参数
         */
        suspend fun prefetchImage(
            prefetchParams: ImagePrefetchRequest
        ): Unit = suspendCancellableCoroutine { continuation ->
            val result = ImagePipelineHolder.getPipeline()
                .prefetchToMemory(prefetchParams)
            result.subscribe(PrefetchSubscriber(continuation), ExecutorHolder.getCallbackExecutor())

            continuation.invokeOnCancellation {
                result.cancel()
            }
        }
    }
}
