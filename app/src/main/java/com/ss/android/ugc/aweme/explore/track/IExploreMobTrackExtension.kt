package com.ss.android.ugc.aweme.explore.track

/**
 * Adds the explore page's parameters to the events that it wants to extend.
 */
interface IExploreMobTrackExtension {
    fun shouldExtend(event: String, params: Map<*, *>): Boolean

    fun extendParams(event: String, params: Map<*, *>)
}
