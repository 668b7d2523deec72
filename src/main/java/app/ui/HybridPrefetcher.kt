/*
 * Prefetches byte decoders per config key and proto type, and lets later callers await them.
 * prefetch starts a map job when the key's config enables native prefetch, and a transcode job
 * when it enables transcoding. startJob registers one lazy job per "key_typeName" entry in the
 * shared jobs map. getDecoder awaits that job, drops it when it yields null or throws, and tries
 * one fresh job.
 */
package app.ui

import android.os.Build
import com.ss.android.ugc.aweme.ecommerce.proto.hybrid.EcHybridPbDecodeConfigModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.ec.rax.impl.IEcRaxService
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AwS136S1100000_28

object HybridPrefetcher {
    val ecRaxService: IEcRaxService? = pluggableSpi(IEcRaxService::class.java)

    val jobs = ConcurrentHashMap<String, Deferred<ByteDecoder<*>?>>()
    val providers = ListUtils16.asList(arrayOf<KeyedResultSource>(MapDecodeProvider(), TranscodeDecodeProvider()))

    val scope: ScopeHolder = CoroutineScopeFactory2.create(CoroutineDispatchers.io)

    fun prefetch(key: String) {
        val config = ConfigMapHolder2.getMap()[key] as EcHybridPbDecodeConfigModel?
        if (config != null && config.enableNaPrefetch) {
            startJob(key, MapProtoType)
        }
        val config2 = ConfigMapHolder2.getMap()[key] as EcHybridPbDecodeConfigModel?
        if (config2 != null && config2.enableTranscode) {
            startJob(key, TranscodeProtoType)
        } else {
            ecRaxService?.isOpen()
        }
    }

    fun startJob(key: String, type: ProtoType<*>) {
        // Example: key "feed" with a type whose getName returns "Map" gives "feed_Map"; getDecoder
        // builds the same string, so both meet on one entry.
        val jobKey = StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder().append(key).append('_').append(type.getName())
        )
        
        val provider = providers.firstOrNull { it.isCached(type) }
        // With no provider accepting the type, nothing is registered, and getDecoder for this pair
        // returns null.
        if (provider == null) return

        // LAZY start keeps a duplicate that loses the putIfAbsent race from doing any work before
        // it is cancelled.
        val job = CoroutineScopes.async(
            scope,
            null,
            CoroutineStart.LAZY,
            PbDecoderRegisterJob(provider, type, key, null),
            1
        )

        // Only the job that won the slot is started; a losing duplicate is cancelled.
        val oldJob = jobs.putIfAbsent(jobKey, job)
        val activeJob = oldJob ?: job
        if (activeJob !== job) {
            job.cancel(null)
        } else {
            job.start()
            job.invokeOnCompletion(AwS136S1100000_28(jobKey, job, 8))
        }
    }

    fun removeJob(map: ConcurrentHashMap<String, Deferred<ByteDecoder<*>?>>, key: String, job: Deferred<ByteDecoder<*>?>) {
        // The job is removed only while the map still holds this exact job, so a newer job under
        // the same key survives.
        if (Build.VERSION.SDK_INT >= 24) {
            map.remove(key, job)
        } else {
            synchronized(map) {
                if (map[key] == job) {
                    map.remove(key)
                }
            }
        }
    }

    suspend fun awaitResult(jobKey: String, job: Deferred<ByteDecoder<*>?>): ByteDecoder<*>? {
        return try {
            val result = job.await()
            // A null result is evicted so the pair can be retried; a non-null decoder stays cached
            // for later callers.
            if (result == null) {
                removeJob(jobs, jobKey, job)
            }
            result
        } catch (e: Exception) {
            removeJob(jobs, jobKey, job)
            null
        }
    }

    suspend fun getDecoder(type: ProtoType<*>, key: String): ByteDecoder<*>? {
        val jobKey = StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder().append(key).append('_').append(type.getName())
        )

        val initialJob = jobs[jobKey]
        // getDecoder never starts the first job itself; without a prefetch there is nothing to
        // await.
        if (initialJob == null) return null

        val result = awaitResult(jobKey, initialJob)
        if (result != null) return result

        // Retry once with a freshly started job when the cached one produced nothing.
        startJob(key, type)
        val newJob = jobs[jobKey]
        // Returns null when nothing is registered after the restart or the entry is the job just
        // awaited; otherwise the second job is awaited once, with no further retry.
        if (newJob == null || newJob === initialJob) return null

        return awaitResult(jobKey, newJob)
    }
}
