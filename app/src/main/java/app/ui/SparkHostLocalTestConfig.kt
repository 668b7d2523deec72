/*
 * Combines an isOpen switch, nullable boe and ppe lane configs, and three further flags.
 */
package app.ui

data class SparkHostLocalTestConfig(
    val isOpen: Boolean,
    val boe: SparkHostBoeConfig?,
    val ppe: SparkHostPpeConfig?,
    val showTranslateKey: Boolean,
    val lynxSSRPermissionByPass: Boolean,
    val boeJsbBypass: Boolean,
)
