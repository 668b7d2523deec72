/*
 * Holds one feature's settings. The name, version, minimum app version and type are fixed. Four
 * @Volatile fields hold the feature's changing state, so a write on one thread is seen by reads on
 * other threads. The playbook flow extra can also be replaced, but it is not volatile.
 */
package app.ui

import kotlin.jvm.Volatile
import webcast.data.multi_guest_play.PlaybookFlowExtra

/**
 * Every parameter has a default, so an instance built with no arguments has stateId -1, every
 * other state field 0 and no UI config.
 */
data class PlayEntityConfig(
    /**
     * feature name
     */
    val name: String = "",

    /**
     * feature version
     */
    val version: Long = 0,

    /**
     * minimum version required by this config
     */
    val minAppVersion: Long = 0,

    /**
     * feature type
     */
    val type: String = "unkown",

    /**
     * feature state id
     */
    @Volatile var stateId: Long = -1,

    /**
     * feature state
     */
    @Volatile var state: Int = 0,

    @Volatile var executionState: Int = 0,

    @Volatile var executionSource: Int = 0,

    val uiConfig: PlayEntityUiConfig? = null,

    var playbookFlowExtra: PlaybookFlowExtra? = null,

    val editorVisibleScope: Int = 0,

    val conditionNameList: List<String?> = emptyList(),
    val defaultConditionName: String = "",
    val preSetConditionName: String = ""
) {
    /**
     * Prints all fourteen properties, in the order they are declared, as name=value pairs.
     */
    override fun toString(): String {
        return "PlayEntityConfig(name=$name, version=$version, minAppVersion=$minAppVersion, type=$type, stateId=$stateId, state=$state, executionState=$executionState, executionSource=$executionSource, uiConfig=$uiConfig, playbookFlowExtra=$playbookFlowExtra, editorVisibleScope=$editorVisibleScope, conditionNameList=$conditionNameList, defaultConditionName=$defaultConditionName, preSetConditionName=$preSetConditionName)"
    }
}
