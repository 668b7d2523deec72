/*
 * Holds key names and two Keva repositories that open only on first access to kevaLazy or
 * configKevaLazy. getCdnNamespaceSet reads through kevaLazy, so calling it opens that repository.
 */
package app.ui

import com.bytedance.keva.Keva

class AbFetchKeys {
    @JvmField val isFetchLaunchKey: String = "is_fetch_launch"
    @JvmField val fetchRequestTypeKey: String = "fetch_request_type"
    @JvmField val fetchConfigByGroupKey: String = "fetch_config_by_group_original_json"
    @JvmField val cdnFileUrlNamespaceSetKey: String = "cdn_file_url_namespace_set"

    @JvmField val kevaName: String = "ABMOCK_FETCH_COMMON_KEVA"
    @JvmField val kevaLazy: Lazy<Keva> = lazy {
        Keva.getRepo(kevaName)
    }

    @JvmField val configKevaName: String = "CONFIG_ABMOCK_FETCH_COMMON_KEVA"
    @JvmField val configKevaLazy: Lazy<Keva> = lazy {
        Keva.getRepo(configKevaName)
    }

    fun getCdnNamespaceSet(): Set<String> {
        return kevaLazy.value.getStringSet(cdnFileUrlNamespaceSetKey, linkedSetOf())
    }

}
