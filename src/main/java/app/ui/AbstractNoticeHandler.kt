/*
 * Base for chat notice handlers that place a notice view, run per-task preparation, then suspend
 * the calling coroutine until that view is dismissed. showNotice picks the view from
 * getHandlerType: a custom type brings its own view, and a predefined layout code is inflated into
 * the container that getContainerView selects by the task's position. The chosen view is kept in
 * noticeView so dismissView can close it later. Dismissal rules come from the notice type's
 * dismissedByActions flags.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class AbstractNoticeHandler<T : ChatNoticeTaskWrapper>(
    val handlerConfig: ChatNoticeParams,
) : NoticeDismissRule<T> {
    /**
     * Set by showNotice before prepareNotice runs, and null until the first showNotice call.
     */
    var noticeView: ChatNoticeView? = null
    /**
     * Set only for predefined layout codes; it holds the last inflated view even when that view is
     * not a ChatNoticeView.
     */
    var inflatedView: View? = null
    abstract fun getHandlerType(): ChatNoticeType2
    open suspend fun prepareNotice(wrappedTask: T) = Unit
    abstract suspend fun handleNotice(wrappedTask: T): NoticeResult
    open fun onNoticeShown(wrappedTask: T) = Unit
    abstract fun getActions(): Set<ChatMode>
    abstract fun shouldRetainView(): Boolean
    /**
     * Open so subclasses can narrow user dismissal, while the auto-dismiss check below stays
     * final.
     */
    override fun canDismiss(message: ChatMessage4, noticeType: ChatNoticeType): Boolean {
        return noticeType.dismissedByActions.shouldDismissByUser
    }

    final override fun canAutoDismiss(noticeType: ChatNoticeType): Boolean {
        return noticeType.dismissedByActions.shouldAutoDismiss
    }

    final override fun resume() = Unit
    final override fun pause() = Unit

    open fun dismissView() {
        noticeView?.dismiss()
    }

    suspend fun showNotice(wrappedTask: T) {
        val view: ChatNoticeView = when (getHandlerType()) {
            is ChatNoticeType2.CustomHandlerType -> {
                val customView = (getHandlerType() as? ChatNoticeType2.CustomHandlerType)?.view
                customView
            }

            is ChatNoticeType2.PredefinedCode -> {
                (getHandlerType() as? ChatNoticeType2.PredefinedCode)?.let { predefined ->
                    val layoutId = predefined.code
                    // Throws if no container exists for the task's position, so the exception
                    // leaves showNotice before anything is shown.
                    val container = getContainerView(
                        wrappedTask.task.uiPosition,
                        handlerConfig.handlerFactory
                    )
                    // Cleared first so that after addView the container holds only this notice.
                    ViewUtils5.clearViews(container);
                    val layoutInflater =
                        ViewUtils5.layoutInflaterOf(container.context)
                    // attachToRoot is false, so inflate returns the child rather than the
                    // container, and the child is added explicitly on the next line.
                    val inflate = ViewUtils5.inflate(layoutInflater, layoutId, container, false)
                    container.addView(inflate);
                    inflatedView = inflate
                    inflate as? ChatNoticeView
                }
            }

            else -> {
                null
            }
        } ?: MessageBuilder()
        noticeView = (view)
        // Runs after the view is attached, so preparation can rely on noticeView and inflatedView.
        prepareNotice(wrappedTask)
        // Suspends with the continuation handed to a dismiss listener on the view; on cancellation
        // the listener is removed so it is not left registered on the view.
        suspendCancellableCoroutine<Unit> {
            val r = DismissResumeCallbackAlt(view, it)
            view.addDismissListener(r)
            val cancellable = { _: Throwable? ->
                view.removeDismissListener(r)
                Unit
            }
            it.invokeOnCancellation(cancellable)
        }
    }

    fun getContainerView(
        uiPosition: BannerPosition2,
        containers: ChatNoticeContainers
    ): ViewGroup {
        val type = getHandlerType()
        // Custom types supply their own view, so asking for a container is an error.
        if (type is ChatNoticeType2.CustomHandlerType) {
            throw Exception("Custom handler type does not have container view.");
        }
        val container: DeferredValue2<View>? =
            when (uiPosition) {
                BannerPosition2.TOP -> containers.topTip
                BannerPosition2.TOP_BANNER -> containers.topBanner
                BannerPosition2.TOP_FLOATING -> containers.topFloatingContainer
                BannerPosition2.BOTTOM -> containers.bottomContainer
                BannerPosition2.BOTTOM_FLOATING -> containers.bottomFloatingContainer
                // These positions have no entry in ChatNoticeContainers and must be served by a
                // custom handler type.
                BannerPosition2.BOTTOM_OTHERS,
                BannerPosition2.TOP_OTHERS -> throw Exception("Custom container specified. Please use CustomHandlerType.")
            }
        var result: View? = null
        if (container != null) {
            result = container.getValue()
        }
        // A missing entry and a value that is not a ViewGroup raise the same message; for example,
        // BOTTOM with bottomContainer null throws here.
        val r: View = result ?: throw Exception("Container not found")
        return r as? ViewGroup ?: throw Exception("Container not found")
    }
}
