/*
 * Bundles an Aweme with string extras; equality and hashing cover both fields.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class CollabFeedInitInfo(val aweme: Aweme, val extras: Map<String, String>)
