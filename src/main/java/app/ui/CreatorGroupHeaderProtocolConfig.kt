/*
 * Holds the creator-group header options under a fixed key, with an optional click action that
 * returns a Boolean.
 */
package app.ui

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class CreatorGroupHeaderProtocolConfig(
    override val defaultEnable: Boolean = true,
    override val defaultVisible: Boolean = true,
    override val dynamicBehavior: DynamicBehavior? = null,
    override val dynamicCondition: DynamicCondition? = null,
    val customClickAction: (() -> Boolean)? = null,
) : HeaderConfig(
    "id_header_creator_group",
    defaultEnable,
    defaultVisible,
    dynamicBehavior = dynamicBehavior,
    dynamicCondition = dynamicCondition,
)
