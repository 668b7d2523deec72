/*
 * Supplies a lazily built default single-select upload configuration and two checks that pair the
 * story service's enabled state with the user's login state.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.UploadSingleSelectData

object MvUploadHelper {
    @JvmField
    val uploadSingleSelectDataLazy: Lazy<UploadSingleSelectData> = lazy(LazyThreadSafetyMode.NONE) {
        UploadSingleSelectData("modern_style", "2.33", "1.78")
    }

    @JvmStatic
    fun getUploadSingleSelectData(): UploadSingleSelectData = uploadSingleSelectDataLazy.value

    @JvmStatic
    fun isStoryWithoutAccount(): Boolean {
        return ServiceManager.get().getService(IAVServiceProxy::class.java).storyService.isStoryEnabled() &&
                !ServiceLocator13.get().accountService.isLogin()
    }

    @JvmStatic
    fun isNeitherStoryNorAccount(): Boolean {
        // True only when story is disabled and nobody is logged in; differs from
        // isStoryWithoutAccount solely in the story check.
        return !ServiceManager.get().getService(IAVServiceProxy::class.java).storyService.isStoryEnabled() &&
                !ServiceLocator13.get().accountService.isLogin()
    }
}
