/*
 * Asks each fetcher in turn and returns the first non-null lookup. The list holds a single
 * channel-based provider. A fetcher that throws is reported and treated as null, so the chain
 * moves on.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.IEcErrorCollectService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.Collections

object DefinitionsProviderChain {
    
    val providers: List<DefinitionFetcher> = Collections.singletonList(ChannelDefinitionsProvider())

    suspend fun getDefinitions(key: String, isTranscode: Boolean): DefinitionLookup? {
        val providersList = providers

        return providersList.firstNotNullOfOrNull { provider ->
            try {
                provider.fetchDefinition(key, isTranscode)
            } catch (e: Exception) {
                pluggableSpi(IEcErrorCollectService::class.java)?.reportError("DefinitionsProviders getDefinitions failed", e, null)
                null
            }
        }
    }
}
