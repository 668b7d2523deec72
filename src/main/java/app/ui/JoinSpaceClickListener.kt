package app.ui

import android.view.View
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.JoinSubSpaceAssem
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM
import kotlin.jvm.internal.AFwS219S0000000_2

class JoinSpaceClickListener(val joinSubSpaceAssem: JoinSubSpaceAssem) : DebouncedClickListener(300L) {
    override fun onClick(view: View?) {
        view ?: return
        val viewModel = joinSubSpaceAssem.vmLazy.value as SubSpaceFeedVM
        val finishAction = PgcSpaceJoinFinishAction()
        val errorHandler = JoinSubSpaceErrorHandler(joinSubSpaceAssem)
        val spaceName = viewModel.getSpaceState()?.spaceName ?: return
        PgcSubSpaceApiHolder.getService().joinSpace(spaceName)
            ?.apiCall(
                ApiMonitorScene.GENERAL, "SubSpaceFeedVM", "sub/space/join", emptyMap(),
                AFwS219S0000000_2.`get$arr$`(19)
            )
            ?.subscribeOn(IoScheduler.get())
            ?.compose(ResponseTransformer())
            ?.observeOn(MainScheduler.get())
            ?.bindTo(LifecycleBinder.create(viewModel))
            ?.subscribe(
                JoinSpaceConsumer(viewModel, finishAction),
                FeedJoinSpaceErrorConsumer(errorHandler)
            )
    }
}
