/*
 * Builds a decoder that targets maps, accepting only MapProtoType. It gets the lookup through the
 * provider chain without transcoding and wraps it in a JsonDecoder named by the config's message
 * name. A missing lookup or message name yields null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.proto.hybrid.EcHybridPbDecodeConfigModel

class MapDecodeProvider : KeyedResultSource {

    override fun <T> isCached(protoType: ProtoType<T>): Boolean {
        return protoType is MapProtoType
    }

    override suspend fun <T> getDecoder(protoType: ProtoType<T>, key: String): ByteDecoder<T>? {
        if (protoType !is MapProtoType) {
            "only support decode to map".toString()
            // isCached applies the same type test, so callers that filter on it first never reach
            // this throw.
            throw IllegalArgumentException("only support decode to map".toString())
        }
        
        val decoder = DefinitionsProviderChain.getDefinitions(key, false) ?: return null
        val config = ConfigMapHolder2.getMap()[key] as EcHybridPbDecodeConfigModel?
        val msgName = config?.messageName ?: return null
        
        val jsonDecoder = JsonDecoder(decoder)
        return DefinedMessageDecoder(jsonDecoder, msgName) as DefinedMessageDecoder<T>
    }
}
