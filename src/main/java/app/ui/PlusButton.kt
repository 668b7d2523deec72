/*
 * ShootConfig whose shootWay defaults to "direct_shoot" when built without arguments.
 */
package app.ui

data class PlusButton(
    override val shootWay: String = "direct_shoot",
    // Plus号点击，fall-back兜底拍摄方式是16
    override val fallbackShootMode: Int = 16
) : ShootConfig
