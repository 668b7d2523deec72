/*
 * Carries one ad's raw data with its preload strategy and optional resource-loading settings as
 * one value.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd

data class AdHybridPreloadModel(
    val awemeRawAd: AwemeRawAd,
    val loadStrategy: String,
    val accessKey: String?,
    val updateMTOnDemand: Boolean?,
    val shouldCheckCdnResource: Boolean?,
    val channel: String?
)
