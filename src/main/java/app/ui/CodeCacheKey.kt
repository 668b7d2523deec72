/*
 * Identifies a cached code entry by namespace and name. Equality, hashing and toString use only
 * the joined cacheKey, so two keys with the same pair match whatever their other fields hold. Each
 * key also carries a swappable bundle reference and its own directory under a shared cache root.
 */
package app.ui

import com.zenlafen.tasm.TemplateBundle

import java.io.File
import java.util.concurrent.atomic.AtomicReference

class CodeCacheKey(
    namespace: String,
    name: String,
    val isCached: Boolean,
    val isOffline: Boolean,
    val accessKey: String,
    val sourceTag: String,
    val url: String,
    bundle: TemplateBundle?,
    val version: String
) : RequestIdentity {

    val cacheKey = buildString {
        append(namespace).append("##").append(name)
    }

    val bundleRef = AtomicReference<TemplateBundle?>(bundle)

    val cacheDir: CacheFile = CacheFile(
        CodeCacheManager.localFile ?: CacheFile(CacheDirProvider.getRootDir(), "js_code_cache").also {
            it.mkdirs()
            CodeCacheManager.localFile = it
        },
        "$namespace${File.separator}$name"
    )

    override fun equals(other: Any?): Boolean {
        if (other !is CodeCacheKey) return false
        if (other === this) return true
        return other.cacheKey == cacheKey
    }

    override fun hashCode(): Int {
        return cacheKey.hashCode()
    }

    override fun toString(): String {
        return cacheKey
    }

    /**
     * Passes iz through only when ie equals this key by cacheKey; any other identity gets null.
     */
    override fun resolve(ie: RequestIdentity, iz: MatchResult3?): MatchResult3? {
        return iz.takeIf { this == ie }
    }
}
