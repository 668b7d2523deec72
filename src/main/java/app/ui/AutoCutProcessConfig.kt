/*
 * Holds the settings for one auto-cut run: recommendation flags, the media list, optional preset
 * and target themes, and the entry page. Only needDownloadMusic and the contents of callbacks can
 * change after construction. Each instance gets its own empty callbacks list by default, but
 * copy() shares that list with the original.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.CreativeInfo

data class AutoCutProcessConfig(
    val needRecommendMusic: Boolean,
    val needRecommendNLEModel: Boolean,
    var needDownloadMusic: Boolean, /*用户自定义是否下载音乐*/
    val recommendMusicNum: Int = 15,
    val useCommerceMusic: Boolean,
    val autoCutIndex: Int = 0,
    val autoCutSource: ClickSource = ClickSource.AUTO_CUT,
    val mediaModelList: List<AutoCutMediaModel>,
    val presetTheme: AutoCutThemeData? = null, /*用户指定theme预选*/
    val targetTheme: AutoCutThemeData? = null, /*目标theme指定直接拿出来足矣*/
    val taskId: String? = null,
    val soundSyncMode: Boolean = false,
    val creativeInfo: CreativeInfo,
    val ignoreCompress: Boolean = false,
    val entrancePage: AutoCutEntrancePage,
    val callbacks: MutableList<AutoCutCallbacks> = mutableListOf(),
)
