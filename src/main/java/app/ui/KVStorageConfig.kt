/*
 * Pairs an optional monitor with the default repository config; only the monitor may be omitted.
 */
package app.ui

data class KVStorageConfig(
    val monitor: IKVMonitor? = null,
    val defaultRepoConfig: KVRepoConfig,
)
