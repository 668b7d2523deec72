package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import kotlin.jvm.internal.AFwS178S0000000_4

object CreativeAbRollChecker {
    @JvmField
    val enabled = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(5083))

    @JvmStatic
    fun isEnabled(): Boolean {
        if (enabled.value as Boolean) {
            val application = AppContextHolder.application
            if (!AppConditions.check(application)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isEnabledFor(model: VideoPublishEditModel): Boolean {
        if (isEnabled()) {
            val creativeModel: CreativeModel? = model.creativeModel
            if (creativeModel == null || creativeModel.abRollStruct == null || !AbRollSwitch.isEnabled()) {
                return true
            }
        }
        return false
    }
}
