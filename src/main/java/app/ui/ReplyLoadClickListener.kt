package app.ui

import android.view.View

import kotlin.jvm.internal.AFwS219S0000000_2

class ReplyLoadClickListener(
    private val holder: ReplySeeMoreViewHolder,
    private val item: ReplySeeMoreItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        val loadingView = LoadingView(holder.rootView.context, null)
        holder.container.addView(loadingView)
        holder.container.showChild(0)
        holder.seeMoreButton.setVisibilityTo(View.GONE)
        holder.replyCountView.setVisibilityTo(View.INVISIBLE)
        holder.arrowView.applyVisibility(View.GONE)
        val vm = holder.viewModel
        val onSuccess = NoOpActionAltPgc()
        val onError = SubSpaceErrorHandler(holder, item)
        val commentList = vm.commentList ?: return
        val sessionInfo = commentList.sessionInfo ?: return
        val postId = sessionInfo.post?.postId ?: return
        val cursor = item.cursor
        val draftId = sessionInfo.draftId ?: return
        val commentType = PgcCommentType.REPLY.value
        val commentId = item.commentId
        val request = PgcSpaceApiProvider.get()
            .getCommentPages(postId, cursor, draftId, commentType, commentId)
            ?.let {
                RequestMonitor.monitor(it,
                                       RequestScene.GENERAL,
                                       PgcSubSpaceCommentList::class.java.simpleName,
                                       "sub/space/comment/page",
                                       RequestContext.get(),
                                       AFwS219S0000000_2.`get$arr$`(19))
            }
            ?: return
        request.subscribeOn(WorkSchedulers.io())
            .LJIIL(ResponseTransformer())
            .observeOn(UiSchedulers.main())
            .`as`(LifecycleBinder.bind(commentList.vm))
            ?.subscribe(PgcReplyPageConsumer(onSuccess, commentList, item),
                        PgcReplyErrorConsumer(onError))
    }
}
