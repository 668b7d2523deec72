/*
 * Three lists of factories that each produce a SendStep; every list starts empty and can be
 * appended to.
 */
package app.ui

data class ExtraSteps(
    val beforeCreatingConv: MutableList<() -> SendStep> = mutableListOf(),
    val interceptBuildingMsg: MutableList<() -> SendStep> = mutableListOf(),
    val beforeSendingMsg: MutableList<() -> SendStep> = mutableListOf()
)
