/*
 * Immutable page data for a process page. processItemList may be null, and equality compares all
 * seven fields.
 */
package app.ui

import com.ss.android.ugc.aweme.biz.wallet.network.model.ProcessItemList

data class ProcessPageData(
    val scene: String,
    val previousPageId: String,
    val autoClose: Boolean,
    val eventParam: String,
    val enterFrom: String,
    val processItemList: ProcessItemList?,
    val hashId: String
) : PageData {}
