/*
 * Holds three optional UI callbacks: one on creation, one when the view is created with the
 * message list, and one when the message list has rendered. merge combines two configs into a new
 * one, slot by slot. Neither input is changed, so one config can be merged into several others.
 */
package app.ui

import com.bytedance.assem.arch.view.UIContentAssem

/**
 * Every callback defaults to null, so an empty BusinessLogicConfig() is a valid config that
 * contributes nothing to a merge.
 */
data class BusinessLogicConfig(
    val onCreateConfig: ((
        assembly: UIContentAssem,
    ) -> Unit)? = null,
    val onViewCreatedConfig: ((
        assembly: UIContentAssem,
        messageList: PowerList,
    ) -> Unit)? = null,
    val onMessageListRenderedConfig: ((
        assembly: UIContentAssem,
        messageList: PowerList,
    ) -> Unit)? = null,
) {

    /**
     * A null argument returns this same instance, so callers can pass an unset config without
     * checking it first.
     */
    fun merge(other: BusinessLogicConfig?): BusinessLogicConfig {
        if (other == null) return this
        // Each callback is read into a local val, so the null checks below smart-cast it and the
        // chained lambdas capture a fixed function.
        val currentOnCreate = this.onCreateConfig
        val currentOnViewCreated = this.onViewCreatedConfig
        val currentOnRendered = this.onMessageListRenderedConfig
        val otherOnCreate = other.onCreateConfig
        val otherOnViewCreated = other.onViewCreatedConfig
        val otherOnRendered = other.onMessageListRenderedConfig
        // When both sides are set, the merged callback runs this one first, then the other one.
        return BusinessLogicConfig(
            onCreateConfig = if (currentOnCreate != null && otherOnCreate != null) {
                { assembly: UIContentAssem ->
                    currentOnCreate(assembly)
                    otherOnCreate(assembly)
                }
            } else {
                // When at most one side is set, the set callback is reused as is. When neither is
                // set, the slot stays null.
                currentOnCreate ?: otherOnCreate
            },
            onViewCreatedConfig = if (currentOnViewCreated != null && otherOnViewCreated != null) {
                { assembly: UIContentAssem, messageList: PowerList ->
                    currentOnViewCreated(assembly, messageList)
                    otherOnViewCreated(assembly, messageList)
                }
            } else {
                currentOnViewCreated ?: otherOnViewCreated
            },
            onMessageListRenderedConfig = if (currentOnRendered != null && otherOnRendered != null) {
                { assembly: UIContentAssem, messageList: PowerList ->
                    currentOnRendered(assembly, messageList)
                    otherOnRendered(assembly, messageList)
                }
            } else {
                currentOnRendered ?: otherOnRendered
            },
        )
    }
}
