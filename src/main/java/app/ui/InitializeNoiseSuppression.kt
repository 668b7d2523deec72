/*
 * Data class pairing a NoiseSuppressor with a numeric room id as an AbstractSettingItem.
 */
package app.ui

data class InitializeNoiseSuppression(
    val noiseDetector: NoiseSuppressor,
    val roomId: Long
) : AbstractSettingItem()
