package app.ui

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS219S0000000_2

class DeleteCommentDialogAction(
    private val assem: SubSpaceDetailListAssem,
    private val comment: CommentItem4
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val vm = assem.vm
        val spaceCommentItem = comment.commentItem
        val onSuccess = UnitSupplier3()
        val onFail = SubSpaceDetailErrorHandler(assem)
        val request = PgcSpaceApiProvider.get()
            .deleteComment(spaceCommentItem.postId, spaceCommentItem.commentId)
            ?.let {
                RequestMonitor.monitor(it,
                                       RequestScene.GENERAL,
                                       "SubSpaceDetailVM",
                                       "sub/space/comment/delete",
                                       RequestContext.get(),
                                       AFwS219S0000000_2.`get$arr$`(19))
            }
        request?.subscribeOn(WorkSchedulers.io())
            ?.LJIIL(ResponseTransformer())
            ?.observeOn(UiSchedulers.main())
            ?.`as`(LifecycleBinder.bind(vm))
            ?.subscribe(PgcDeleteCommentConsumer(onSuccess, vm, spaceCommentItem),
                        PgcDeleteErrorConsumer(onFail))
        vm.eventTracker.track("delete")
    }
}
