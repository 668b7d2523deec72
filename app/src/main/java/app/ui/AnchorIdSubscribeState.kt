/*
 * Mutable holder for a nullable set of anchor id strings that may itself contain null entries.
 */
package app.ui

data class AnchorIdSubscribeState(
    var registerAnchorIdList: Set<String?>? = null
)
