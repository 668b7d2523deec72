/*
 * Packs eight unrelated UI and service tasks into one Runnable that picks its work by an integer
 * tag. A caller stores up to three untyped arguments plus a tag, and run() sends control to a
 * companion wrapper that opens a trace section, calls the matching private method and lets
 * ExceptionFilter decide whether a thrown error is swallowed. Each private method casts the three
 * slots to the types it expects, so what the caller stores must match the chosen tag, or a
 * ClassCastException is raised inside the wrapper.
 */
package Y

import X.ContactItem2
import X.ContactUtilServiceHolder
import X.Conversation
import X.CoroutineLauncher5
import X.CreateGroupRecommendPresenter
import X.ExceptionFilter
import X.HostActivity
import X.IMServiceProvider
import X.IntHolder
import X.LifecycleFlag
import X.LifecycleUtils4
import X.LoginMethodGate
import X.PeekHeightConfig
import X.PitayaEngineManager
import X.RecyclerViewUtils2
import X.ShareEventLogger
import X.SharePackageHolder
import X.TraceLogger
import X.ViewUtils5
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.als.extensions.postDelayed
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.business.sticker.assem.CommonHorizontalContainerAssem
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.screenshot.ScreenshotShareFragment
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelContactRootAssem
import com.ss.android.ugc.aweme.invitation.newdesign.assem.GroupInvitationInputAnswerAssem
import com.ss.android.ugc.aweme.series.feed.tab.toptab.SeriesTopTabVM
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS225S0300000_14
import kotlin.jvm.internal.AwS260S0300000_14
import java.util.concurrent.atomic.AtomicReference

/**
 * The three slots are fields that can be reassigned, and the meaning of each depends on tag; for
 * example, tag 3 expects a SharePanelContactRootAssem, a List of ContactItem2 and a UIAssem, in
 * that order.
 */
class ARunnableS54S0300000_14(
    @JvmField var firstArg: Any?,
    @JvmField var secondArg: Any?,
    @JvmField var thirdArg: Any?,
    @JvmField val tag: Int
) : Runnable {
    /**
     * Tag 0: runs the wrapped task, then removes its future from the manager's scheduledFutures.
     */
    private fun runThenUnregister() {
        // The finally block removes the future even when the task throws; if the AtomicReference
        // still holds null, nothing is removed.
        try {
            (firstArg as Runnable).run()
        } finally {
            (secondArg as AtomicReference<*>).get()?.let {
                (thirdArg as PitayaEngineManager).scheduledFutures.remove(it)
            }
        }
    }

    /**
     * Tag 1: shows the share panel with the bottom sheet's current peek height once the preview is
     * visible.
     */
    private fun applyBottomSheetPeek() {
        // A view with no parent is detached, so the panel is not shown and nothing is reported.
        if ((firstArg as View).parent == null) {
            return
        }
        val fragment = secondArg as ScreenshotShareFragment
        // Both report calls and the panel show happen only while the preview container is VISIBLE;
        // a null container also skips them.
        if (fragment.previewContainer?.visibility == View.VISIBLE) {
            val holder = thirdArg as SharePackageHolder
            ShareEventLogger.reportShow(holder)
            ShareEventLogger.reportExposure(holder)
            // When bottomSheetBehavior has no value, the peek height falls back to 0.
            holder.panelLauncher?.show(
                firstArg as View, holder,
                PeekHeightConfig(fragment.bottomSheetBehavior.value?.peekHeight ?: 0)
            )
        }
    }

    /**
     * Tag 2: sets the text view's height to the assem's lastState, then scrolls the submit button
     * vertically by the stored amount.
     */
    private fun invokeLayoutChange() {
        (firstArg as TuxTextView).layoutParams.let { layoutParams ->
            layoutParams.height = (secondArg as GroupInvitationInputAnswerAssem).lastState
            // The height is written into the existing layoutParams object and then set back on the
            // view, so the new height takes effect.
            ViewUtils5.setLayoutParams(firstArg as TuxTextView, layoutParams)
            (secondArg as GroupInvitationInputAnswerAssem).submitButtonView.value?.scrollBy(0, (thirdArg as IntHolder).element)
        }
    }

    /**
     * Tag 3: preselects the contact whose uid equals the package's "key_default_select_id" extra,
     * at most once per assem.
     */
    private fun selectDefaultContact() {
        (firstArg as SharePanelContactRootAssem).let {
            val defaultSelectId = it.contactListViewModel2.config?.sharePackage?.extras?.getString("key_default_select_id")
            // Returns when selection was already done or when no id was given; an empty string
            // counts as no id.
            if (it.initialized || defaultSelectId.isNullOrEmpty()) {
                return
            }
            val sharePackage = it.shareState?.sharePackage
            // Continues only if one of the two direct-share flags is true; a missing package or
            // extras counts as false.
            if (sharePackage?.extras?.getBoolean("comment_direct_share") != true
                && sharePackage?.extras?.getBoolean("show_edit_send_direct_im_share") != true
            ) {
                return
            }
            // Only the edit-and-send direct share preselects the contact
            if (sharePackage?.extras?.getBoolean("show_edit_send_direct_im_share") != true) {
                return
            }
            // Finds the first matching uid; for example, if only the third item matches, position
            // is 2, and with no match it is -1.
            val position = (secondArg as List<ContactItem2>).indexOfFirst { contactItem ->
                contactItem.contact?.uid == defaultSelectId
            }
            if (position >= 0) {
                // initialized is set before the delayed post, so a later call returns at the first
                // check and does not select again.
                it.initialized = true
                (thirdArg as UIAssem).postDelayed(100L, ARunnableS24S0101000_14(position, it, 2))
            }
        }
    }

    /**
     * Tag 5: builds the parameters for entering a just-created group conversation and passes them
     * to the chat service's permission check.
     */
    private fun enterNewGroupChat() {
        val imChatService = IMServiceProvider.getIMService(false).imChatService

        val context = firstArg as Context
        val iMContactUtilService = ContactUtilServiceHolder.getService()
        // iMContact is null when the contact service is missing, and EnterChatParams is then built
        // with null.
        val iMContact = iMContactUtilService?.getIMContact(secondArg as Conversation)
        val params = EnterChatParams(context, iMContact)
        val presenter = thirdArg as CreateGroupRecommendPresenter
        // The same second slot is read twice, once as the contact source and once for the
        // conversation id.
        val conversation = secondArg as Conversation
        params.setNewGroupChat(true)
        params.setChatType(3)
        params.setEnterFrom(15)
        params.setEnterMethodForMob(presenter.enterInfo.trackInfo.enterParams.enterMethod)
        params.setSessionId(conversation.getConversationId())
        params.setEnterFromForMob(presenter.enterInfo.trackInfo.enterParams.enterFromName)
        params.setTrafficType(presenter.params.trafficType)
        // The quick-chat settings are added only when the presenter enables quick chat; the mask
        // flag is sent as 1 for true and 0 for false.
        if (presenter.quickChatEnabled) {
            params.setQuickChat(true)
            params.setQuickChatViewType(presenter.quickChatViewType)
            params.setDisableBackGroundMaskForQuickChat(if (presenter.params.disableBackgroundMask) 1 else 0)
        }
        imChatService.checkChatPermission(params, null)
    }

    /**
     * Tag 6: starts one of two coroutine blocks that build the sticker container, chosen by
     * LoginMethodGate.
     */
    private fun assembleStickerContainer() {
        if ((firstArg as FrameLayout).parent == null) {
            return
        }
        try {
            // The return after the gated launch keeps both launch paths from running for the same
            // call.
            if (LoginMethodGate.isEnabled()) {
                val owner = secondArg as HostActivity
                val block = AwS260S0300000_14(
                    firstArg as FrameLayout, owner,
                    thirdArg as CommonHorizontalContainerAssem, 25
                )
                LifecycleUtils4.launchOn(owner, LifecycleFlag.MAIN, block)
                return
            }
            val owner = secondArg as HostActivity
            val container = firstArg as FrameLayout
            val assem = thirdArg as CommonHorizontalContainerAssem
            CoroutineLauncher5.launch(owner, AwS225S0300000_14(container, owner, assem, 41))
        } catch (e: Exception) {
            ViewUtils5.reportError(e)
        }
    }

    /**
     * Sends each tag from 0 to 7 to its traced wrapper; any other tag makes run() do nothing.
     */
    override fun run() {
        when (tag) {
            0 -> runThenUnregisterTraced(this)
            1 -> applyBottomSheetPeekTraced(this)
            2 -> invokeLayoutChangeTraced(this)
            3 -> selectDefaultContactTraced(this)
            4 -> invokeObserveTraced(this)
            5 -> enterNewGroupChatTraced(this)
            6 -> assembleStickerContainerTraced(this)
            7 -> executeWhenInvokeRestTraced(this)
            else -> return
        }
    }

    /**
     * Tag 7: runs the stored function through runWhenNotComputingLayout, but only while the first
     * RecyclerView is attached.
     */
    private fun executeWhenInvokeRest() {
        if ((firstArg as RecyclerView).parent == null) {
            return
        }
        // The attach check is made on the first slot, while the deferred call is bound to the
        // second slot.
        RecyclerViewUtils2.runWhenNotComputingLayout(secondArg as RecyclerView, thirdArg as () -> Unit)
    }

    /**
     * Tag 4: observes the series top-tab LiveData with the host activity as lifecycle owner and
     * passes the found child view to the observer chain.
     */
    private fun invokeObserve() {
        // findViewById returns null when no such child exists, and that null is then passed into
        // the observer.
        val view = (firstArg as View).findViewById<View>(R.id.zl8)
        (secondArg as SeriesTopTabVM).topTabLiveData.observe(
            thirdArg as HostActivity,
            AObserverS193S0100000_6(AObserverS201S0100000_14(view, 56), 119)
        )
    }

    /**
     * Puts the tag in front of the default text, so tag 3 gives a string that starts with "3_".
     */
    override fun toString(): String {
        return "${tag}_${super.toString()}"
    }

    // Each task runs inside a trace section; an exception the filter accepts is swallowed,
    // any other one is rethrown without closing the section.
    companion object {
        /**
         * Each wrapper below uses the same label for begin and end, so that a section that opens
         * also closes on a normal return or a swallowed error.
         */
        @JvmStatic
        fun runThenUnregisterTraced(runnable: ARunnableS54S0300000_14) {
            TraceLogger.begin("LivePitayaTaskManager@b112.scheduleTask\$1\$wrapper\$1")
            try {
                runnable.runThenUnregister()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.end("LivePitayaTaskManager@b112.scheduleTask\$1\$wrapper\$1")
        }

        @JvmStatic
        fun applyBottomSheetPeekTraced(runnable: ARunnableS54S0300000_14) {
            TraceLogger.begin("ScreenshotShareFragment@257.onViewCreated\$4")
            try {
                runnable.applyBottomSheetPeek()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.end("ScreenshotShareFragment@257.onViewCreated\$4")
        }

        @JvmStatic
        fun invokeLayoutChangeTraced(runnable: ARunnableS54S0300000_14) {
            TraceLogger.begin("GroupInvitationInputAnswerAssem@dec4.layoutChangeListener\$1\$1\$1")
            try {
                runnable.invokeLayoutChange()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.end("GroupInvitationInputAnswerAssem@dec4.layoutChangeListener\$1\$1\$1")
        }

        @JvmStatic
        fun selectDefaultContactTraced(runnable: ARunnableS54S0300000_14) {
            TraceLogger.begin("SharePanelContactRootAssem@96e0.subscribeAdapterData\$2\$1")
            try {
                runnable.selectDefaultContact()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.end("SharePanelContactRootAssem@96e0.subscribeAdapterData\$2\$1")
        }

        @JvmStatic
        fun invokeObserveTraced(runnable: ARunnableS54S0300000_14) {
            TraceLogger.begin("SeriesTopTabViewLifecycleObserver@fbd8.onViewCreated\$1\$1")
            try {
                runnable.invokeObserve()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.end("SeriesTopTabViewLifecycleObserver@fbd8.onViewCreated\$1\$1")
        }

        @JvmStatic
        fun enterNewGroupChatTraced(runnable: ARunnableS54S0300000_14) {
            TraceLogger.begin("NewConversationButtonProtocol@745a.enterChatRoomAfterGroupCreated\$1")
            try {
                runnable.enterNewGroupChat()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.end("NewConversationButtonProtocol@745a.enterChatRoomAfterGroupCreated\$1")
        }

        @JvmStatic
        fun assembleStickerContainerTraced(runnable: ARunnableS54S0300000_14) {
            TraceLogger.begin("MentionServiceImpl@aed1.assembleMentionStickerList\$1")
            try {
                runnable.assembleStickerContainer()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.end("MentionServiceImpl@aed1.assembleMentionStickerList\$1")
        }

        @JvmStatic
        fun executeWhenInvokeRestTraced(runnable: ARunnableS54S0300000_14) {
            TraceLogger.begin("ViewExtensionsKt@802c.executeWhenLayoutStable\$\$inlined\$postWhenAttached\$1")
            try {
                runnable.executeWhenInvokeRest()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.end("ViewExtensionsKt@802c.executeWhenLayoutStable\$\$inlined\$postWhenAttached\$1")
        }
    }
}
