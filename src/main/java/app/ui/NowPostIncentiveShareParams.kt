/*
 * Carries the id, entry values, panel data and extras for an incentive share; tab name and entry
 * method default to empty strings.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.specact.model.NowShareModel.NowPostIncentiveSharePanelData

data class NowPostIncentiveShareParams(
    val id: String,
    val enterFrom: String,
    val tabName: String = "",
    val enterMethod: String = "",
    val sharePanelData: NowPostIncentiveSharePanelData,
    val extras: Bundle = Bundle()
)
