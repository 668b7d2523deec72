/*
 * Holds one anchor setting row: layout id, description text, setting data and whether it shows.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

data class AnchorSettingUiItem(
    val layoutId: Int,
    val descText: String,
    val data: AnchorSettingData,
    val shouldShow: Boolean
) {

    constructor(descText: String, data: AnchorSettingData, shouldShow: Boolean)
        : this(R.id.ao9, descText, data, shouldShow)
}
