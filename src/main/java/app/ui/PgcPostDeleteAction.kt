package app.ui

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.DetailSettingDialogFragment
import kotlin.jvm.internal.AFwS219S0000000_2

class PgcPostDeleteAction(@JvmField val fragment: DetailSettingDialogFragment) : DialogAction4 {
    override fun onConfirm(sourceDialog: LiveDialog) {
        val viewModel = fragment.viewModel ?: return
        val successCallback = PgcDeletePostDialogAction(sourceDialog, fragment)
        val errorCallback = PgcDetailSettingErrorAction(sourceDialog, fragment)
        viewModel.postState?.let { postState ->
            val updateTime = postState.lastUpdateTime
            val observable = LazyServiceHolder2.getService().deletePost(updateTime)
            if (observable != null) {
                val buildRequest = RequestBuilder4.buildRequest<Any?>(
                    observable,
                    RequestType4.GENERAL,
                    "SubSpaceDetailVM",
                    "sub/space/post/delete",
                    RequestMonitor.defaultConfig(),
                    AFwS219S0000000_2.`get$arr$`(19)
                )
                buildRequest?.subscribeOn(IoScheduler2.io())
                    ?.compose(IoMainSchedulerTransformer())
                    ?.observeOn(MainScheduler2.main())
                    ?.autoDispose(viewModel.bind())
                    ?.subscribe(
                        SubSpaceDeletePostConsumer(successCallback, viewModel, updateTime),
                        DetailDeletePostErrorConsumer(errorCallback)
                    )
            }
            viewModel.tracker.track("delete")
        }
    }
}
