/*
 * Task node fields as carried by StateSnapshot2, where links, name, versions and conditions are
 * fixed and only parameter can be rewritten after creation.
 */
package app.ui

data class TaskStateData2 (
    val next: Long,
    val end: Boolean,
    val name: String,
    val comment: String?,
    val prev: List<Long>,
    val version: Long,
    val minAppVersion: Long,
    var parameter: String?,
    val conditions: String?,
) {
    override fun toString(): String =
        "SyeTaskStateData(next=$next, end=$end, name=$name, comment=$comment, prev=$prev, version=$version, minAppVersion=$minAppVersion, parameter=$parameter, conditions=$conditions)"
}
