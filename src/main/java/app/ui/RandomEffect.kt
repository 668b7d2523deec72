/*
 * Effect strategy with no source image, defaulting to the icon edit scene and a new draft config.
 */
package app.ui

import com.ss.android.ugc.aweme.IEffectConfig

data class RandomEffect(
    override val scene: IconEditType = IconEditType.ICON_EDIT,
    override val effectConfig: IEffectConfig = IEffectConfig.Draft()
) : EffectStrategy(scene, effectConfig) {
    /**
     * Replaces the data-class text with the label Random.
     */
    override fun toString(): String = "Random(scene=$scene, effectConfig=$effectConfig)"
}
