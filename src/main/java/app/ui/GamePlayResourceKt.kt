/*
 * True only when extras carry the I2V GamePlay subtype; null extras give false.
 */
package app.ui

fun isGamePlayResource(params: MagicEffectParams): Boolean {
    return params.extras?.get("GamePlayResourceSubType") == GamePlaySubType.I2V.typeName
}
