package app.ui

import android.view.View
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.JoinSubSpaceAssem
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.model.repository.SubOnlySpaceApi
import kotlin.jvm.internal.AFwS219S0000000_2

class JoinSpaceApiClickListener(val joinSubSpaceAssem: JoinSubSpaceAssem) : DebouncedClickListener(300L) {
    override fun onClick(view: View?) {
        view ?: return
        val viewModel = joinSubSpaceAssem.vmLazy.value as SubSpaceFeedVM
        val finishAction = SpaceJoinFinishAction()
        val failHandler = JoinSubSpaceFailHandler(joinSubSpaceAssem)
        val spaceId = viewModel.spaceState?.spaceId ?: return
        ApiServiceLocator.instance.getService(SubOnlySpaceApi::class.java)
            .joinSpace(spaceId)
            .apiCall(
                ApiMonitorScene.GENERAL, "SubSpaceFeedVM", "sub/space/join", emptyMap(),
                AFwS219S0000000_2.`get$arr$`(19)
            )
            .subscribeOn(IoScheduler.get())
            .compose(ResponseTransformer())
            .observeOn(MainScheduler.get())
            .bindTo(LifecycleBinder.create(viewModel))
            ?.subscribe(
                SubSpaceJoinConsumer(viewModel, finishAction),
                SpaceJoinErrorConsumer(failHandler)
            )
    }
}
