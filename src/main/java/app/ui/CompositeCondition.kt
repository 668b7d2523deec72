/*
 * Groups child conditions, leaf or nested composite, under one logic type.
 */
package app.ui

data class CompositeCondition(
    val logic: ConditionGroupType,
    val conditions: List<Condition>
) : Condition()
