/*
 * Holds a pending share Aweme result together with its ids; sourceId defaults to ugdpId when
 * omitted.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.Deferred

data class UgAsyncInsertAwemeProperty(
    val shareAweme: Deferred<Result<Aweme>>,
    val awemeId: String,
    val ugdpId: String,
    val sourceId: String = ugdpId
) : ExtraParamMarker
