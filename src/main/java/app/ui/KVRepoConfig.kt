/*
 * Every field is var, so a shared config can change after creation; only repoProxy has a default.
 */
package app.ui

data class KVRepoConfig(
    var mode: RepoMode,
    var repoProxy: List<ObjectFactory>? = null,
    var sourceRepo: KeyValueStore?,
    var migrationKeyInformation: CacheEntry7?,
    var repoFactory: RepoFactory,
)
