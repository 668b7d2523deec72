package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS178S0000000_4

object CommentPhotoGuide {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(3740))
    @JvmField
    var guideShown: Boolean = true

    @JvmStatic
    fun isEnabled(): Boolean {
        return setting.value as Int >= 1
    }

    @JvmStatic
    fun recordShown(permanently: Boolean) {
        guideShown = false
        if (permanently) {
            Keva.getRepo("COMMENT_PHOTO_GUIDE").storeLong("COMMENT_PHOTO_GUIDE_SHOW", -1L)
        } else {
            Keva.getRepo("COMMENT_PHOTO_GUIDE").storeLong(
                "COMMENT_PHOTO_GUIDE_SHOW",
                System.currentTimeMillis()
            )
        }
    }
}
