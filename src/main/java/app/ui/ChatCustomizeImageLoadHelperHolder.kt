/*
 * Creates one shared image-load helper on the first getHelper call and returns that same, possibly
 * null, instance afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.utils.IChatCustomizeImageLoadHelper

internal object ChatCustomizeImageLoadHelperHolder {
    private val helper: Lazy<IChatCustomizeImageLoadHelper?> = lazy {
        ChatImSettingUtils.RemoveBackgroundDrawable()
    }

    fun getHelper(): IChatCustomizeImageLoadHelper? {
        return helper.value
    }

}
