/*
 * Serializable, mutable record of the loading placeholder's tracking data. AdWebLoadingController
 * fills in the status, durations, destruction timing and stuck timing. The two read-only
 * properties return renderingDuration and loadingFormatDestructionDuration under shorter names.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.commercialize.model.IABLoadingFormatModel
import java.io.Serializable

/**
 * 落地页 Loading 素材的埋点信息
 * lFRenderingDuration 端内素材从创建到展示的时间
 * lFDestructionDuration 端内素材从展示到销毁的时间
 * loadingFormatStatus 端内素材是否展示成功，0/1 成功/失败
 **/
public data class AdWebLoadingFormatModel(
    var loadingFormatStatus: String? = null,
    var shouldAddLoadingFormatView: Boolean = false,
    var landingFormatType: Int? = null,
    var destructionTiming: String? = null,
    var renderingDuration: Long? = null,
    var loadingFormatDestructionDuration: Long? = null,
    var iabLoadingFormatModel: IABLoadingFormatModel? = null,
    var authorAvatar: UrlModel? = null,
    var showScreenShotLoading: Int = 0,
    var loadingFormatCdnResourceExist: Int = 0,
    var loadingFormatStuckStartTime: Long = 0L,
    var loadingFormatStuckDuration: Long = 0L,
) : Serializable {

    /**
     * Null until onShowResult sets renderingDuration.
     */
    val lFRenderingDuration: Long?
        get() = renderingDuration

    /**
     * Null until releaseLoadingFormat sets the destruction duration.
     */
    val lFDestructionDuration: Long?
        get() = loadingFormatDestructionDuration
}
