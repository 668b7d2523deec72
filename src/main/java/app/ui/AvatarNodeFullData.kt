/*
 * Holds the inputs for creating one avatar node view: business tag and state, node config, view id
 * and display options.
 */
package app.ui

data class AvatarNodeFullData(
    val businessTag: BusinessType,
    val businessState: StoryStateKey?,
    val nodeConfig: AvatarNode,
    val viewId: Int,
    val nodePosition: Point?=null,
    val shouldHideWhenCreate: Boolean = false,
    val contentDescription: String = "",
    var needUpdateSizeWithState: Boolean = false
)
