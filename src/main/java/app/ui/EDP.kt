/*
 * ShootConfig with a required shootWay; fallbackShootMode defaults to 10 when omitted.
 */
package app.ui

data class EDP(
    override val shootWay: String,
    override val fallbackShootMode: Int = 10
) : ShootConfig
