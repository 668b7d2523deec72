/*
 * Routes the outcome of an asynchronous request to one of ten handler pairs chosen by kind.
 * onError and onSuccess switch on the same kind value, so kind N selects one failure handler and
 * one success handler, and both read the same two stored objects. Each handler casts _primaryPtr
 * and _secondaryPtr to the types its case expects, so a caller must build the instance with
 * objects that match its kind. The handlers cover deleting a message for the current user, recall
 * failure, streak cleanup, starring, spam/archive action state and plain error reporting. A kind
 * outside 0 to 9 does nothing.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.Lifecycle
import app.lambda.ActionRunnable
import app.lambda.ClickListenerLambda
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.common.experiment.IMRecallEnhancementConfig
import com.ss.android.ugc.aweme.im.saas.host.api.feature.notice.NoticeFeature
import com.ss.android.ugc.aweme.im.sdk.chat.feature.inlinenotice.SystemNoticeProtocol
import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.DeleteForMeUndoCoordinator
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils
import com.ss.android.ugc.aweme.im.service.viewmodel.ChatRoomStreakViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS572S0100000_10
import kotlin.jvm.internal.AwS8S0002000_10

/**
 * kind is fixed at construction and picks the handler pair for both callbacks. The two Any? slots
 * carry no type, so a mismatched object fails only at the cast inside the handler, with a
 * ClassCastException.
 */
class DeleteCallback(
    secondaryPtr: Any?,
    primaryPtr: Any?,
    val kind: Int
) : ResultCallback {

    // The first constructor argument is stored as the secondary object.
    var _primaryPtr: Any? = primaryPtr
    /**
     * Both slots are var, so they can be replaced after construction; the handlers read whatever
     * they hold when the callback fires.
     */
    var _secondaryPtr: Any? = secondaryPtr

    override fun onError(error: ApiError?) {
        // The when has no else branch, so any kind outside 0..9 drops the error without effect.
        when (kind) {
            0 -> onIgnoredResultA(this, error)
            1 -> onIgnoredResultB(this, error)
            2 -> onDeleteForMeUndone(this, error)
            3 -> logDeleteForMeFailure(this, error)
            4 -> showRecallFailureToast(this, error)
            5 -> onIgnoredResultC(this, error)
            6 -> showActivityErrorToast(this, error)
            7 -> onIgnoredResultD(this, error)
            8 -> reportErrorA(this, error)
            9 -> reportErrorB(this, error)
        }
    }

    override fun onSuccess(result: Any?) {
        // Uses the same kind numbering as onError. For example, kind 3 logs on failure and shows
        // the undo snack bar on success.
        when (kind) {
            0 -> postFunctionOnMain(this, result)
            1 -> showDeleteForMeToast(this, result)
            2 -> onDeleteForMeSucceeded(this, result)
            3 -> showDeleteForMeSnackBar(this, result)
            4 -> hideFooter(this, result)
            5 -> removeStreakUnlock(this, result)
            6 -> invokeCallback(this, result)
            7 -> removeStreakState(this, result)
            8 -> applyStarStateToAction(this, result)
            9 -> updateStateForArchive(this, result)
        }
    }

    private fun onIgnoredResultA(callback: DeleteCallback, error: ApiError?) {
    }

    private fun onIgnoredResultB(callback: DeleteCallback, error: ApiError?) {
    }

    /**
     * Runs the same two steps as the success handler for kind 2, so the delete listener fires and
     * the "delete" action is sent whether the request failed or succeeded.
     */
    private fun onDeleteForMeUndone(callback: DeleteCallback, error: ApiError?) {
        (callback._primaryPtr as ChatActionController).actionListener?.onDelete?.invoke()
        // The session cast allows null, and sendAction still receives it. The primary slot, by
        // contrast, must be a non-null ChatActionController, while a null actionListener or
        // onDelete just skips the invoke.
        val session = callback._secondaryPtr as ChatSession2?
        ChatActionController.sendAction(session, "delete", null)
    }

    private fun logDeleteForMeFailure(callback: DeleteCallback, error: ApiError?) {
        val builder = StringBuilderUtils.obtain()
        builder.append("deleteForMe failure msgId=")
        builder.append((callback._secondaryPtr as Message2).msgId)
        builder.append(" error=")
        // error!! throws NullPointerException if the failure arrives without an error object.
        builder.append(error!!.checkMsg)
        StringBuilderUtils.log(builder)
    }

    private fun showRecallFailureToast(callback: DeleteCallback, error: ApiError?) {
        // Error details are read but not used.
        if (error != null) {
            error.checkMsg
            error.code
            error.logId
            if (error.throwable != null && error.throwable == null) {
                Throwable()
            }
        }
        (callback._primaryPtr as ChatFooterAbilityType?)?.hide()
        // The secondary slot must be a non-null TooltipHost; the toast is skipped when its anchor
        // view is not visible, but the footer has already been hidden above.
        val ctx = callback._secondaryPtr as TooltipHost
        if (!ctx.anchorView.isVisible()) return
        // A null error maps to code -1, which goes through StatusCode.fromValue like any other
        // code. Only STATUS_CODE_TIME_LIMIT_EXCEEDED selects a time-limit message, and the
        // oneHourRecallWindow flag of the lazily created config chooses between the two such
        // messages.
        val code = error?.code ?: -1
        val statusCode = code.let { StatusCode.fromValue(it) }
        val msgRes = if (statusCode == StatusCode.STATUS_CODE_TIME_LIMIT_EXCEEDED) {
            val config = RecallEnhancementConfigHolder.lazyConfig.value as IMRecallEnhancementConfig
            if (config.oneHourRecallWindow) R.string.gkt else R.string.gku
        } else {
            R.string.gkn
        }
        val builder = ToastBuilder3(ctx.anchorView)
        builder.setMessageRes(msgRes)
        builder.show()
    }

    private fun onIgnoredResultC(callback: DeleteCallback, error: ApiError?) {
    }

    private fun showActivityErrorToast(callback: DeleteCallback, error: ApiError?) {
        // The created throwable is not used.
        if (error == null || error.throwable == null) {
            Throwable()
        }
        // The cast allows null; isActivityAlive then decides whether the toast is built on that
        // same activity.
        val activity = callback._secondaryPtr as Activity?
        if (ActivityUtils.isActivityAlive(activity)) {
            val toastBuilder = ToastBuilder3(callback._secondaryPtr as Activity?)
            toastBuilder.setMessageRes(R.string.jtz)
            toastBuilder.show()
        }
    }

    private fun onIgnoredResultD(callback: DeleteCallback, error: ApiError?) {
    }

    private fun reportErrorA(callback: DeleteCallback, error: ApiError?) {
        // Without an error utility nothing happens. Otherwise ensureInitialized runs on the
        // service locator before the current context is read and passed to handleError.
        val errorUtil: IIMErrorUtils? = ErrorUtilsHolder.getErrorUtils()
        if (errorUtil != null) {
            val locator = ServiceLocator.instance
            locator.ensureInitialized()
            val context = AppContext.getCurrentContext()
            errorUtil.handleError(context, error)
        }
    }

    private fun reportErrorB(callback: DeleteCallback, error: ApiError?) {
        // Repeats the steps of reportErrorA; kinds 8 and 9 differ only in their success handlers.
        val errorUtil: IIMErrorUtils? = ErrorUtilsHolder.getErrorUtils()
        if (errorUtil != null) {
            val locator = ServiceLocator.instance
            locator.ensureInitialized()
            val context = AppContext.getCurrentContext()
            errorUtil.handleError(context, error)
        }
    }

    private fun postFunctionOnMain(callback: DeleteCallback, result: Any?) {
        // Packs the optional function and controller together with the constant 32 into an
        // ActionRunnable and posts it to MainHandler, so the work runs after this callback
        // returns. The result is not used.
        val r = ActionRunnable(
            callback._primaryPtr as Function0<*>?,
            callback._secondaryPtr as ChatActionController?,
            32
        )
        MainHandler.post(r)
    }

    private fun showDeleteForMeToast(callback: DeleteCallback, result: Any?) {
        val contact = callback._primaryPtr as NoticeFeature
        val name = contact.getDisplayName()
        // The display name passes through getStringOrEmpty before formatting, so a missing name
        // yields an empty string in the message.
        val str = StringUtils6.getString(R.string.fy1, AppContextHolder4.getStringOrEmpty(name))
        val builder = DialogBuilder4(callback._secondaryPtr as Activity?)
        builder.setThemeRes(R.style.x2)
        builder.params.animationType = 0
        builder.setMessage(str)
        builder.params.gravity = 3
        // The offset is 12dp passed through dpToPx and toPixelOffset, plus the activity's top
        // inset. For example, 24px from the conversion and a 48px inset give an offset of 72px.
        val topInset = DimenUtils3.toPixelOffset(DpConverter.dpToPx(12)) + ScreenUtils7.getTopInset(
            callback._secondaryPtr as Activity?
        )
        builder.setBottomOffset(topInset)
        builder.show()
    }

    private fun onDeleteForMeSucceeded(callback: DeleteCallback, result: Any?) {
        (callback._primaryPtr as ChatActionController).actionListener?.onDelete?.invoke()
        val session = callback._secondaryPtr as ChatSession2?
        ChatActionController.sendAction(session, "delete", null)
    }

    private fun showDeleteForMeSnackBar(callback: DeleteCallback, result: Any?) {
        val msg = result as Message2?
        val coordinator = callback._primaryPtr as DeleteForMeUndoCoordinator
        // Returns before any UI work unless the fragment is at least STARTED, which also keeps
        // requireContext below from running on a fragment that is not started.
        if (!coordinator.fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // Dismisses any snack bar the coordinator still holds so that two are never stacked; the
        // new builder takes its place further down.
        coordinator.currentToast?.dismiss()
        val ctx = coordinator.fragment.requireContext()
        val wrapped = ThemedContext(ctx, R.style.x2)
        // Builds the tappable text in a context themed with R.style.x2. The click listener gets
        // the coordinator and the deleted message taken from the result.
        val tv = TuxTextView(wrapped, null, 6, 0)
        tv.setText(R.string.gjn)
        tv.setTuxFont(42)
        tv.setTextColorRes(R.attr.a0x)
        ViewUtils2.setOnClick(tv, ClickListenerLambda(coordinator, msg, 49))
        val builder = DialogBuilder4(coordinator.fragment)
        builder.setThemeRes(R.style.x2)
        builder.params.animationType = 4
        val iconBuilder = IconDrawableBuilder()
        iconBuilder.iconRes = R.raw.icon_info_circle_fill
        iconBuilder.tintAttr = R.attr.a0r
        builder.setIcon(iconBuilder)
        builder.setMessageRes(R.string.gjm)
        builder.params.gravity = 3
        // The tappable text view is wrapped with the constant 433 and set as the dialog's action.
        builder.params.action = AwS572S0100000_10(tv, 433)
        builder.setDuration(3000L)
        // Shown for 3000 ms. The offset adds the converted 48dp to the top inset, which is more
        // space than the 12dp used by showDeleteForMeToast.
        val topInset = DimenUtils3.toPixelOffset(DpConverter.dpToPx(48)) +
            ScreenUtils7.getTopInset(coordinator.fragment.requireContext())
        builder.setBottomOffset(topInset)
        // Stored before show, so the next call can dismiss it through currentToast.
        coordinator.currentToast = builder
        builder.show()
        val session = ServiceLocator.instance
        session.refreshSession()
        val pairs = MapUtils5.mapOfPairs(
            Pair("enter_from", "chat"),
            Pair("scene", "message_delete_for_me")
        )
        // Records the snack bar event with enter_from=chat and scene=message_delete_for_me, after
        // refreshSession has run on the service locator.
        EventLogger13.trackEventAll("ttsocial_snack_bar_show", pairs)
    }

    private fun hideFooter(callback: DeleteCallback, result: Any?) {
        (callback._primaryPtr as ChatFooterAbilityType?)?.hide()
    }

    private fun removeStreakUnlock(callback: DeleteCallback, result: Any?) {
        // Both slots must be non-null. The message uuid is removed from the unlockAnimations and
        // streakStates maps of the view model, and removing a uuid that is absent changes nothing.
        val vm = callback._primaryPtr as ChatRoomStreakViewModel
        val msg = callback._secondaryPtr as Message2
        val uuid = msg.uuid
        vm.unlockAnimations.remove(uuid)
        vm.streakStates.remove(uuid)
    }

    private fun invokeCallback(callback: DeleteCallback, result: Any?) {
        (callback._primaryPtr as Function0<*>).invoke()
    }

    private fun removeStreakState(callback: DeleteCallback, result: Any?) {
        val host = callback._primaryPtr as SystemNoticeProtocol
        // Reading streakVMLazy.value creates the view model on first access. Unlike kind 5, only
        // streakStates is cleared here.
        val vm = host.streakVMLazy.value as ChatRoomStreakViewModel
        val msg = callback._secondaryPtr as Message2
        val uuid = msg.uuid
        vm.streakStates.remove(uuid)
    }

    private fun applyStarStateToAction(callback: DeleteCallback, result: Any?) {
        val conversation = result as Conversation?
        val starred = if (conversation != null) {
            ConversationUtils.isStarred(conversation)
        } else {
            false
        }
        var toast = starred
        // The view model is updated before the toast, so the state changes even when no activity
        // is available to show the toast.
        ActionStateUpdater.applyStarState(toast, callback._primaryPtr as BaseActionViewModel?)
        val msgRes = if (toast) R.string.qjf else R.string.qjg
        val activity = callback._secondaryPtr as Activity?
        val toastBuilder = if (activity != null) {
            val tb = ToastBuilder3(activity)
            tb.setMessageRes(msgRes)
            tb
        } else {
            null
        }
        // Only the starred case adds the tick icon; the unstarred toast shows text alone.
        if (toast) {
            toastBuilder?.setIconRes(R.raw.icon_tick_circle_fill)
            toastBuilder?.setIconTint(R.attr.a0r)
        }
        toastBuilder?.show()
    }

    private fun updateStateForArchive(callback: DeleteCallback, result: Any?) {
        val conversation = result as Conversation?
        val isSpam = if (conversation != null) {
            ConversationUtils.isSpamInbox(conversation, false)
        } else {
            false
        }
        var iconRes: Int
        var labelRes: Int
        // ArchiveExperiment.isEnabled chooses between outline icons (enabled) and filled icons
        // (disabled), and the label depends only on isSpam. For example, with the experiment off
        // and a spam conversation the state gets icon_archive_fill with R.string.qiv.
        if (ArchiveExperiment.isEnabled()) {
            if (!isSpam) {
                iconRes = R.raw.icon_exclamation_mark_polygon
                labelRes = R.string.qiu
            } else {
                iconRes = R.raw.icon_archive
                labelRes = R.string.qiv
            }
        } else if (!isSpam) {
            iconRes = R.raw.icon_exclamation_mark_polygon_fill
            labelRes = R.string.qiu
        } else {
            iconRes = R.raw.icon_archive_fill
            labelRes = R.string.qiv
        }
        val vm = callback._primaryPtr as BaseActionViewModel
        // The label and icon are passed together with the constant 2 as one state update; the
        // primary slot must be a non-null BaseActionViewModel.
        val update = AwS8S0002000_10(labelRes, iconRes, 2)
        vm.updateState(update)
        // The toast text also depends only on isSpam, and the toast appears only with a non-null
        // activity.
        val resId = if (isSpam) R.string.qhu else R.string.qhv
        val activity = callback._secondaryPtr as Activity?
        if (activity != null) {
            val toastBuilder = ToastBuilder3(activity)
            toastBuilder.setMessageRes(resId)
            toastBuilder.show()
        }
    }
}
