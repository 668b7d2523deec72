package app.ui

import com.bytedance.geckox.model.UpdatePackage
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS250S0000000_20
import java.util.concurrent.ConcurrentHashMap

object GeckoUpdateRunner {
    val scope = CoroutineScopeFactory.create(Dispatchers2.BACKGROUND)
    val pipelines = ConcurrentHashMap<String, Deferred<String>>()

    fun launchUpdate(
        updatePackage: UpdatePackage,
        errorCallback: Function1<UpdatePackage, Unit>
    ) {
        CoroutineLauncher4.launch(scope, null, null, ZstdActivateContinuation(updatePackage, errorCallback, null), 3)
    }

    // Shares one lazily started pipeline per accessKey/channel; a cancelled one is replaced.
    fun runZstdPipeline(updatePackage: UpdatePackage, continuation: Continuation<*>): Any? {
        val key = StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append(updatePackage.accessKey).append('/').append(updatePackage.channel))
        GeckoLogger.d("gecko-debug-tag-zstd-decompress", StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("Requesting decompression for: ").append(key)))

        while (true) {
            val existingPipeline = pipelines[key]
            if (existingPipeline != null) {
                if (!existingPipeline.isCancelled()) {
                    GeckoLogger.d("gecko-debug-tag-zstd-decompress", StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("Found active pipeline for ").append(key).append(". Awaiting its result.")))
                    return existingPipeline.await(continuation)
                }
                GeckoLogger.w("gecko-debug-tag-zstd-decompress", StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("Found a cancelled pipeline for ").append(key).append(". Will try to start a new one.")))
            }
            GeckoLogger.d("gecko-debug-tag-zstd-decompress", StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("No active pipeline for ").append(key).append(" or existing was cancelled. Creating a new task.")))
            val objectRef = ObjectRef<Deferred<String>>()
            objectRef.element = CoroutineLauncher4.async(scope, null, CoroutineStart.LAZY, ZstdPipelineContinuation(key, updatePackage, objectRef, null), 1)
            if (pipelines.putIfAbsent(key, objectRef.element) == null) {
                GeckoLogger.d("gecko-debug-tag-zstd-decompress", StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("New task for ").append(key).append(" registered. Starting pipeline.")))
                objectRef.element!!.start()
                return objectRef.element!!.await(continuation)
            }
            GeckoLogger.d("gecko-debug-tag-zstd-decompress", StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("Race condition: another task for ").append(key).append(" was registered first. Retrying.")))
        }
    }

    // Runs the interceptor chain for the package and suspends until the callback resumes the continuation.
    fun runUpdatePipeline(updatePackage: UpdatePackage, continuation: Continuation<*>): Any? {
        val cancellableContinuation2 = CancellableContinuation2<Any?>(1, ContinuationHelper2.intercepted(continuation))
        cancellableContinuation2.initCancellability()
        val channelAndAccessKey = StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append(updatePackage.accessKey).append('/').append(updatePackage.channel))
        val isUpdateLine = updatePackage.decompressFrom == 1
        val isCompressLine = updatePackage.decompressFrom == 2
        val pipelineType = when {
            isUpdateLine -> "[Update Line]"
            isCompressLine -> "[Compress Line]"
            else -> "[Parallel Line]"
        }
        val callback = ZstdPipelineCallback(pipelineType, channelAndAccessKey, cancellableContinuation2)
        cancellableContinuation2.invokeOnCancellation(AFwS250S0000000_20.`get$arr$`(57))
        val lazyClient = EventTracker16.INSTANCE.createClient()
        val list = InterceptorChains.createChain()
        val chain = ChainSpec0()
        chain.type = ActivateInterceptor::class.java
        chain.first = ChainSpecBuilder(ZstdActivateCallbackWrapper(callback), BaseInterceptor2.create(ActivateInterceptor::class.java))
        list.add(ChainSpecNode(chain))
        val chain2 = ChainSpec0()
        chain2.type = ServiceInterceptor::class.java
        chain2.args = arrayOf(lazyClient, null)
        chain2.first = ChainSpecBuilder(BaseInterceptor2.create(ServiceInterceptor::class.java), ZstdActivateCallbackWrapper(callback))
        list.add(ChainSpecNode(chain2))
        val chain3 = ChainSpec0()
        chain3.type = DownloadInterceptor::class.java
        chain3.first = ChainSpecBuilder(ZstdActivateCallbackWrapper(callback), BaseInterceptor2.create(DownloadInterceptor::class.java))
        list.add(ChainSpecNode(chain3))
        val chain4 = ChainSpec0()
        chain4.type = UnzipInterceptor::class.java
        chain4.first = ChainSpecBuilder(ZstdPipelineCallbackWrapper(callback), BaseInterceptor2.create(UnzipInterceptor::class.java))
        list.add(ChainSpecNode(chain4))
        val chain5 = ChainSpec0()
        chain5.type = RecompressInterceptor::class.java
        chain5.first = ChainSpecBuilder(ZstdPipelineCallbackWrapper2(callback), BaseInterceptor2.create(RecompressInterceptor::class.java))
        list.add(ChainSpecNode(chain5))
        val chain6 = ChainSpec0()
        chain6.type = VerifyInterceptor::class.java
        chain6.first = ChainSpecBuilder(ZstdPipelineCallbackWrapper3(callback), BaseInterceptor2.create(VerifyInterceptor::class.java))
        list.add(ChainSpecNode(chain6))
        ChainRunner.create(list).proceed(updatePackage)
        val result = cancellableContinuation2.getResult()
        if (result == CoroutineSingletons.getCoroutineSuspended()) {
            CoroutineDebug.probeCoroutineSuspended(continuation)
        }
        return result
    }
}
