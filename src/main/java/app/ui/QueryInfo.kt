/*
 * Bundles the per-table fragment sources for buildQueryInfoSql. The list info is required, while
 * the settings and KV infos are optional.
 */
package app.ui

data class QueryInfo(
    val convTableQueryInfo: ConvTableQueryInfo,
    val settingsTableQueryInfo: SettingsTableQueryInfo?,
    val convKvTableQueryInfo: KvTableQueryInfo?
)
