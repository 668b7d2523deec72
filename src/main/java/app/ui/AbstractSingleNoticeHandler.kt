/*
 * Base for handlers bound to exactly one notice type, which is held as a one-element set in
 * supportedTypes. Both dismissal checks are final and read the type's dismissedByActions flags.
 * Subclasses supply the view through createView and decide visibility in canShow.
 */
package app.ui

import java.util.Collections
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class AbstractSingleNoticeHandler<T : ChatNoticeTaskWrapper>(val notice: ChatNoticeType) :
    NoticeDismissRule<T> {
    val supportedTypes: Set<ChatNoticeType> = Collections.singleton(notice)


    final override fun canDismiss(message: ChatMessage4, noticeType: ChatNoticeType): Boolean {
        return noticeType.dismissedByActions.shouldDismissByUser
    }

    final override fun canAutoDismiss(noticeType: ChatNoticeType): Boolean {
        return noticeType.dismissedByActions.shouldAutoDismiss
    }

    override fun resume() = Unit
    override fun pause() = Unit

    open fun onNoticeShow(
        wrappedTask: T
    ) = Unit

    open fun onDismiss() = Unit

    /**
     * 根据当前状态判断能否显示 Notice。
     */
    abstract suspend fun canShow(
        wrappedTask: T
    ): Boolean

    abstract fun resetState()


    suspend fun showNotice(
        wrappedTask: T
    ) {
        // A null view returns at once without suspending, while a non-null result that is not a
        // ChatNoticeView throws ClassCastException.
        val view = createView(wrappedTask) as ChatNoticeView? ?: return
        // Suspends with the continuation handed to a dismiss listener; if the coroutine is
        // cancelled, that listener is removed from the view.
        suspendCancellableCoroutine<Unit> {
            val r = DismissResumeCallback(view, it)
            view.addDismissListener(r)
            val cancellable = { _: Throwable? ->
                view.removeDismissListener(r)
                Unit
            }
            it.invokeOnCancellation(cancellable)
        }
    }

    abstract fun createView(task: ChatNoticeTaskWrapper): Any?
}
