/*
 * Pairs an optional panel scene name with an Aweme for priority lookups.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class ComponentDataProviderParams(val panelScene: String?, val aweme: Aweme)
