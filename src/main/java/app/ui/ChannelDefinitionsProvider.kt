/*
 * Resolves a definition lookup for a config key, sharing one asynchronous fetch per channel name
 * among concurrent callers. fetchDefinition reads the key's decode config and reuses any job
 * already registered for that channel. Otherwise it creates a job on an IO-dispatched scope and
 * registers it with putIfAbsent. awaitDefinition waits on whichever job holds the slot and evicts
 * it only when it throws, so a null result stays shared.
 */
package app.ui

import android.os.Build
import com.ss.android.ugc.aweme.ecommerce.proto.hybrid.EcHybridPbDecodeConfigModel
import com.ss.android.ugc.aweme.ecommerce.service.IEcErrorCollectService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.concurrent.ConcurrentHashMap

class ChannelDefinitionsProvider : DefinitionFetcher {
    val channelJobs = ConcurrentHashMap<String, Deferred<DefinitionLookup?>>()
    val scope = CoroutineScopeFactory2.create(
        CoroutineContexts.plus(JobFactory.create(), CoroutineDispatchers.io)
    )

    override suspend fun fetchDefinition(key: String, isTranscode: Boolean): DefinitionLookup? {
        val map = ConfigMapHolder2.getMap()
        // A key with no config, or a config without a channel name, returns null before any job is
        // created.
        val config = map[key] as EcHybridPbDecodeConfigModel?
        val channelName = config?.channelName ?: return null

        val existingJob = channelJobs[channelName]
        if (existingJob != null) {
            return awaitDefinition(channelName, existingJob)
        }

        val newJob = CoroutineScopes.async(
            scope,
            null,
            null,
            DefinitionFetchBlock(channelName, isTranscode, null),
            3
        )

        // If another caller registered a job for this channel after the lookup above, that job is
        // awaited and the new one is never stored.
        val previousJob = channelJobs.putIfAbsent(channelName, newJob)
        val activeJob = previousJob ?: newJob
        return awaitDefinition(channelName, activeJob)
    }

    suspend fun awaitDefinition(channelName: String, deferred: Deferred<DefinitionLookup?>): DefinitionLookup? {
        return try {
            deferred.await()
        } catch (e: Exception) {
            pluggableSpi(IEcErrorCollectService::class.java)?.reportError("GeckoDefinitionsProvider getDefinitions failed", e, null)

            if (Build.VERSION.SDK_INT >= 24) {
                // Removal happens only while the entry still maps to this deferred, so a newer job
                // registered for the channel is left in place.
                channelJobs.remove(channelName, deferred)
            } else {
                synchronized(channelJobs) {
                    if (channelJobs[channelName] == deferred) {
                        channelJobs.remove(channelName)
                    }
                }
            }
            null
        }
    }
}
