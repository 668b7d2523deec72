/*
 * Holds one funnel report of component ids grouped by the stage that requested, displayed, avoided
 * or filtered them, plus a server detail string and the config type. Every field is a mutable var
 * with an empty default, so a caller creates it blank and fills it in place, as the funnel emitter
 * does before handing it on.
 */
package app.ui

/**
 * The Set fields are read-only and must be replaced by assignment, while the MutableSet and
 * MutableList fields can be appended to directly. Being a data class, equals and hashCode cover
 * every field, so they change as it is filled.
 */
data class FcpFunnelMob(

    var requestDisplayRestrictedComponentIds: Set<String> = emptySet(),

    var finalDisplayRestrictedComponentIds: Set<String> = emptySet(),

    var requestDisplayUnrestrictedComponentIds: Set<String> = emptySet(),

    var finalDisplayUnrestrictedComponentIds: Set<String> = emptySet(),

    var enableAvoidComponentIds: Set<String> = emptySet(),

    var containerAvoidComponentIds: Set<String> = emptySet(),

    var globalAvoidComponentIds: Set<String> = emptySet(),

    var finalFilterComponentIds: Set<String> = emptySet(),

    var clientAvoidComponentIds: Set<String> = emptySet(),

    var serverAvoidComponentDetail: String? = "",

    var clientFunnelKeys: MutableSet<String> = mutableSetOf(),

    var standardEnableAvoidComponentIds: MutableList<String> = mutableListOf(),

    var serverStandardRequestDisplayComponentIds: MutableList<String> = mutableListOf(),

    var standardDataAvoidComponentIds: MutableList<String> = mutableListOf(),

    var standardTimingAvoidComponentIds: MutableList<String> = mutableListOf(),

    var standardPriorityAvoidComponentIds: MutableList<String> = mutableListOf(),

    var globalFrequencyAvoidComponentIds: MutableList<String> = mutableListOf(),

    var globalExitAvoidComponentIds: MutableList<String> = mutableListOf(),

    var globalDispersionAvoidComponentIds: MutableList<String> = mutableListOf(),

    var configType: String = "" // 当前的多档类型，与configType对应
)
