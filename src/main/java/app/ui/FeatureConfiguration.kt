/*
 * Immutable bundle of music, camera and effect configs, each with its own default, compared and
 * hashed as a value over the three.
 */
package app.ui

/**
 * Each default argument builds a new object per call, so two default-built instances are equal
 * only if those config types define value equality.
 */
class FeatureConfiguration(val musicFeatureConfiguration: MusicFeatureConfig = MusicFeatureConfig(true), val cameraFeatureConfiguration: CameraFeatureConfig = CameraFeatureConfig(false), val effectFeatureConfiguration: EffectFeatureConfiguration = EffectFeatureConfiguration(0)) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureConfiguration) return false
        if (musicFeatureConfiguration != other.musicFeatureConfiguration) return false
        if (cameraFeatureConfiguration != other.cameraFeatureConfiguration) return false
        if (effectFeatureConfiguration != other.effectFeatureConfiguration) return false
        return true
    }
    override fun hashCode(): Int {
        // Combines the three hashes as 31*(31*m+c)+e, with Int overflow wrapping.
        var result = musicFeatureConfiguration.hashCode()
        result = 31 * result + cameraFeatureConfiguration.hashCode()
        result = 31 * result + effectFeatureConfiguration.hashCode()
        return result
    }
    override fun toString(): String = "FeatureConfiguration(musicFeatureConfiguration=$musicFeatureConfiguration, cameraFeatureConfiguration=$cameraFeatureConfiguration, effectFeatureConfiguration=$effectFeatureConfiguration)"
}
