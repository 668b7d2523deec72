/*
 * Speed settings; the two-argument constructor sets keepPlay to false and listener to null.
 */
package app.ui

data class NormalSpeedParam(
    val speed: Float?,
    val changeTone: Boolean?,
    val keepPlay: Boolean,
    val listener: SpeedCallback?
) {
    constructor(speed: Float?, changeTone: Boolean?): this(speed, changeTone, false, null)
}
