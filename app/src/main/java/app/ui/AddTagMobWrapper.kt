/*
 * Immutable holder of seven values; the shorter constructor passes null for queryId and keeps
 * logId at its default.
 */
package app.ui

data class AddTagMobWrapper(val challengeName: String, val rank: Int?, val enterMethod: String?, val cid: String?,val queryId: String?, val tagSource: String, val logId: String = "") {
    constructor(challengeName: String, rank: Int?, enterMethod: String?, cid: String?, tagSource: String) : this(
        challengeName, rank, enterMethod, cid, null, tagSource)
}
