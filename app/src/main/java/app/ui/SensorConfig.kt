package app.ui

import android.content.Context

/**
 * Configuration for sensor system
 */
data class SensorConfig(
    val context: Context,
    val enabled: Boolean,
    val requiredPermissionLevel: Int,
    val enabledRegions: Set<String>,
    val enabledSensors: Map<String, String>,
    val batchSize: Int,
    val batchTimeout: Long,
    val sampleRate: Int,
    val userRegionGetter: (() -> String)?,
    val permissionLevelGetter: (() -> Int)?
)
