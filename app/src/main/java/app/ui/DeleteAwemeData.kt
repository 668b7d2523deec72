/*
 * Immutable value with a nullable aweme, a reason, a position gap and an optional room id.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class DeleteAwemeData(val aweme: Aweme?, val reason: String, val positionGap: Int, val lastRoomId: Long?)
