package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS178S0000000_4

object EditEligibilityFlag {
    @JvmField val flagValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(5489))

    fun isEditModelEligible(model: VideoPublishEditModel?): Boolean {
        return (model != null && VideoEditPageUtils.isFromCreateTemplate(model)
                || (flagValue.value as Boolean))
    }
}
