package app.ui

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.model.repository.SubOnlySpaceApi

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS219S0000000_2

class DeleteCommentAction(
    private val assem: SubSpaceDetailListAssem,
    private val comment: SubSpaceCommentItem
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val vm = assem.vm
        val spaceCommentItem = comment.commentItem
        val onSuccess = EmptyUnitSupplier()
        val onFail = SubSpaceDetailFailHandler(assem)
        RequestMonitor.monitor(
            ApiServiceFactory.get()
                .create(SubOnlySpaceApi::class.java)
                .deleteComment(spaceCommentItem.postId, spaceCommentItem.commentId),
            RequestScene.GENERAL,
            "SubSpaceDetailVM",
            "sub/space/comment/delete",
            RequestContext.get(),
            AFwS219S0000000_2.`get$arr$`(19))
            .subscribeOn(WorkSchedulers.io())
            .LJIIL(ResponseTransformer())
            .observeOn(UiSchedulers.main())
            .`as`(LifecycleBinder.bind(vm))
            ?.subscribe(DeleteCommentConsumer(onSuccess, vm, spaceCommentItem),
                        DeleteErrorConsumer(onFail))
        vm.eventTracker.track("delete")
    }
}
