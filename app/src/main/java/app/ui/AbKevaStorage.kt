/*
 * Singleton access to two Keva repositories, each opened once on first use through Kotlin lazy.
 * getLocalSettings backs the CDN namespace, CDN URL key and launch-flag accessors, while
 * getAbSettings backs setOriginalJson.
 */
package app.ui

import com.bytedance.keva.Keva

object AbKevaStorage {
    @JvmField
    val commonKevaLazy: Lazy<Keva> = lazy {
        Keva.getRepo(
            "ABMOCK_COMMON_KEVA"
        )
    }

    @JvmField
    val abKevaLazy: Lazy<Keva> = lazy {
        Keva.getRepo(
            "ABMOCK_FETCH_COMMON_KEVA"
        )
    }

    @JvmStatic
    fun getCdnNamespaceSet(): Set<String> {
        return getLocalSettings().getStringSet(
            "cdn_file_url_namespace_set",
            linkedSetOf()
        )
    }

    @JvmStatic
    fun setCdnNamespaceSet(set: Set<String>) {
        getLocalSettings().storeStringSet("cdn_file_url_namespace_set", set)
    }

    /**
     * Each namespace has its own key: the namespace followed by the literal suffix, so namespace
     * "a" reads "a$cdn_file_url_set". A missing key yields an empty linked set.
     */
    @JvmStatic
    fun getCdnUrlKeys(namespace: String): Set<String> {
        return getLocalSettings().getStringSet(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(namespace)
                    .append("\$cdn_file_url_set")
            ), linkedSetOf()
        )
    }


    @JvmStatic
    fun getAbSettings(): Keva {
        return abKevaLazy.value
    }

    @JvmStatic
    fun getLocalSettings(): Keva {
        return commonKevaLazy.value
    }

    /**
     * Defaults to true when the flag was never stored.
     */
    @JvmStatic
    fun isFetchLaunch(): Boolean {
        return getLocalSettings().getBoolean("is_fetch_launch", true)
    }

    @JvmStatic
    fun setOriginalJson(string: String) {
        getAbSettings().storeString("fetch_config_by_group_original_json", string)
    }

}
