/*
 * Effect strategy that applies an effect built from an original image path in a given scene. It
 * uses a new draft effect config unless one is passed in.
 */
package app.ui

import com.ss.android.ugc.aweme.IEffectConfig

class CustomEffect(
    val originImgPath: String,
    override val scene: IconEditType,
    override val effectConfig: IEffectConfig = IEffectConfig.Draft()
) : EffectStrategy(scene, effectConfig) {
    /**
     * Fixed at true for every instance, so it never makes two CustomEffects differ in equality or
     * hash.
     */
    val applyEffect = true

    /**
     * Value equality over the path, flag, scene and config; effectConfig is compared through its
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomEffect) return false
        return originImgPath == other.originImgPath &&
            applyEffect == other.applyEffect &&
            scene == other.scene &&
            effectConfig == other.effectConfig
    }

    /**
     * Hashes the same four fields that equals checks, so equal effects always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = originImgPath.hashCode()
        result = 31 * result + applyEffect.hashCode()
        result = 31 * result + scene.hashCode()
        result = 31 * result + effectConfig.hashCode()
        return result
    }

    /**
     * Output is labelled Custom.
     */
    override fun toString(): String =
        "Custom(originImgPath=$originImgPath, applyEffect=$applyEffect, scene=$scene, effectConfig=$effectConfig)"
}
