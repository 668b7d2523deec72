/*
 * Runs a local-data refresh body: inside a trace section it reads the follow list from the
 * pluggable read service and hands it to the view model's state callback.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.service.IFollowReadService
import com.ss.android.ugc.profile.business.ur.following.ui.viewmodel.FollowingListViewModel
import kotlin.jvm.internal.AwS371S0200000_12

// updateDataWithDB 协程体：读取本地关注列表并交给 ViewModel 处理
class FollowingUpdateCoroutine(val model: FollowingListViewModel) {
    fun invokeSuspend(result: Any?): Any? {

        TraceLogger.begin("FollowingListViewModel@13fb.updateDataWithDB\$1")

        val followReadService = pluggableSpi(IFollowReadService::class.java) as IFollowReadService?
        val resLocalData: List<*> = followReadService?.followList() ?: emptyList<Any?>()
        model.withState(AwS371S0200000_12(model, resLocalData, 197))

        TraceLogger.end("FollowingListViewModel@13fb.updateDataWithDB\$1")
        return Unit
    }
}
