/*
 * Runs a screen shown while an image-to-video task is pending, rendering idle, countdown and error
 * views from a state store. onActivityCreated wires the back icon and retry button, subscribes to
 * changes of the task state and the edit model, and renders once immediately. Back clicks and the
 * ErrorState case go to a handler picked by the state's source string, and each handler is built
 * with this fragment. Those handlers can then use its public helpers for navigation, cleanup,
 * popups and toasts. Many helpers first check getAliveActivity and silently do nothing once the
 * activity is gone.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.nleModel
import com.ss.android.ugc.aweme.shortvideo.edit.templateId
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch

class I2VMagicLoadingScene : BaseFragment2<I2VMagicLoadingSceneStates, I2VMagicLoadingSceneActions>() {

    /**
     * Kept so that showActionPopup and dismissPopup can close a popup that is already showing
     * before it is replaced.
     */
    var actionPopup: BottomPopupMenu? = null
    /**
     * Only read in this class: cancelCoroutineJob dismisses it, and only when its dialog is
     * showing.
     */
    var pendingTimerJob: CoinTaskDialog? = null

    /**
     * Lazy, so onShow and onHide hand the parent the same listener instance.
     */
    val pageListener by lazy {
        object : FragmentLauncherBindingListener {
            override fun pageName(): String = "I2VMagicLoadingScene"
            override fun resumePoint(): FragmentReleasePoint = FragmentReleasePoint.TIKTOK_RESUME
            override fun pausePoint(): FragmentReleasePoint = FragmentReleasePoint.TIKTOK_PAUSE
        }
    }

    /**
     * Looked up by state.source with a safe call, so a source missing from this map makes back
     * clicks and ErrorState do nothing beyond the click report.
     */
    val sourceHandlers: Map<String, TemplateActionListener> = mapOf(
        Pair(
            "draft",
            I2VDraftActionListener(this)
        ),
        Pair(
            "push",
            I2VPushActionListener(this)
        ),
        Pair(
            "album",
            TemplateExitCallback(this)
        ),
    )

    override fun onCreateView_2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // The cast requires the layout's root to be a ViewGroup; any other root throws
        // ClassCastException.
        return ViewUtils.inflate(inflater, R.layout.ery, container, false) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getAliveActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        ViewUtils.setIconClickListener(mView.findViewById<TuxIconView>(R.id.cbp)) {
            onBackClicked()
        }
        // A text color of -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        mView.findViewById<TextView>(R.id.cd7).run {
            setText(R.string.tr9)
            setTextColor(-1)
        }
        ViewUtils.setTextClickListener(mView.findViewById<TuxTextView>(R.id.cd7)) {
            // Retry is delegated entirely to the actions; the view updates only when the store
            // emits new state.
            actions().retry()
        }
        // Either field can change what is shown, so both are observed, and callbacks run only
        // while the lifecycle is at least STARTED.
        onEach(stateStore(), I2VMagicLoadingSceneStates::state, Lifecycle.State.STARTED) {
            updateViewState()
        }

        onEach(stateStore(), I2VMagicLoadingSceneStates::videoPublishEditModel, Lifecycle.State.STARTED) {
            updateViewState()
        }
        // Renders the current state right away instead of waiting for the first emission.
        updateViewState()
    }

    override fun onShow() {
        with(mParentScene) {
            // The parent is notified only if it implements ChooseMediaListener; otherwise showing
            // the page has no side effect.
            if (this is ChooseMediaListener) this.onPreviewOpened(pageListener)
        }
    }

    override fun onHide() {
        with(mParentScene) {
            if (this is ChooseMediaListener) this.onPreviewDetached(pageListener)
        }
    }

    fun onBackClicked() {
        sourceHandlers[stateStore().state.source]?.onBackClick()
        // The click is reported even when no handler matched the source.
        TemplateAsyncPageEvents.reportClick(
            stateStore().state.videoPublishEditModel,
            stateStore().state.source,
            "click_back"
        )
    }

    fun returnToHome() {
        getAliveActivity()?.let {
            // The intent has only the SINGLE_TOP flag and no target class, so SchemeRouter decides
            // where it goes.
            val intent = Intent().apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            SchemeRouter.getInstance()
                .open(it, intent, true, false)
        }
    }

    fun openMainPage() {
        getAliveActivity()?.let {
            val intent = Intent()
            // NEW_TASK allows the start from a non-activity context, and CLEAR_TOP drops
            // activities above an existing main activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            ServiceManager.get().getService(IAVServiceProxy::class.java).getApplicationService_2()
            intent.setClass(it, MainPageHelper.getMainActivityClass())
            // The monitor dispatch and IntentMonitor both see the intent before it is started.
            RouterPageMonitor.dispatcher
                .dispatchActivityOpReached(it, intent, "Context_startActivity_1")
            IntentMonitor.onStartActivity(intent, it)
            ActivityStarter.startActivity(
                it,
                intent,
                CallerToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkj9dPSVF/XyG/+XDC7UB+vkV6YdwhsPCI7WECh2BLagIJgaKqM3Rq1Oc",
                    null
                )
            )
        }
    }

    // Stops the async task, deletes it, then deletes the draft.
    suspend fun cleanupTasks() {
        actions().stopAsyncTask()
        actions().deleteAsyncTask()
        actions().deleteDraft()
    }

    fun finishPage() {
        // Prefers finishing the host found for this fragment and falls back to the raw activity
        // when no host is found.
        FragmentManagerProvider.findHost(this)?.finish() ?: mActivity?.finish()
    }

    fun launchCreationTask(mode: Int) {
        val activity = getAliveActivity() ?: return
        // Without a creation id nothing is launched, and lifecycleScope ties the launched work to
        // this fragment's lifecycle.
        stateStore().state.videoPublishEditModel?.creationId?.let { creationId ->
            lifecycleScope.launch { I2VGoToEditFromDraftAction(creationId, activity, mode) }
        }
    }

    fun getAliveActivity(): Activity? {
        return mActivity?.let {
            // Returns null when the context checker rejects it or the activity is destroyed, so
            // callers can bail out with ?: return.
            if (!ContextChecker.isContextInvalid(it, this) && !it.isDestroyed) it else null
        }
    }

    fun updateViewState() {
        when (val currentState = stateStore().state.state) {
            IdleState -> {
                // The idle view resets the title and button texts that the error branch may have
                // replaced.
                mView.findViewById<TextView>(R.id.znd).setText(R.string.tr8)
                mView.findViewById<TextView>(R.id.cd7).setText(R.string.tr9)
                mView.findViewById<TemplateLoadingView>(R.id.wtr).run {
                    ViewUtils.setVisibility(0, vLoadingFromXml)
                    ViewVisibility.hide(icErrorFromXml)
                    tvNoticeFromXml.setText(R.string.tr_)
                }
            }
            is LoadingState -> {
                mView.findViewById<TemplateLoadingView>(R.id.wtr).run {
                    // leftMinutes is both the plural quantity and the format argument, so 1
                    // selects the singular form and 5 selects the plural form with 5.
                    val counter = currentState.leftMinutes
                    ViewUtils.setVisibility(0, vLoadingFromXml)
                    ViewVisibility.hide(icErrorFromXml)
                    tvNoticeFromXml.text = resources.getQuantityString(R.plurals.s3, counter, counter)
                }
            }
            is I2VMagicLoadingSceneErrorState -> {
                // Rendering is skipped if the activity is gone, which leaves the previous view in
                // place.
                getAliveActivity() ?: return
                // Any exception from the connectivity check counts as offline, so the offline
                // texts are shown.
                val isOnline = try {
                    NetworkUtils.isConnected()
                } catch (e: Exception) {
                    false
                }
                // Both branches show the error icon and the same button text; only the notice and
                // title strings differ between online and offline.
                if (isOnline) {
                    mView.findViewById<TemplateLoadingView>(R.id.wtr).run {
                        ViewVisibility.hide(vLoadingFromXml)
                        ViewUtils.setVisibility(0, icErrorFromXml)
                        tvNoticeFromXml.setText(R.string.trf)
                    }
                    mView.findViewById<TextView>(R.id.znd).setText(R.string.tre)
                    mView.findViewById<TextView>(R.id.cd7).setText(R.string.tr6)
                } else {
                    mView.findViewById<TemplateLoadingView>(R.id.wtr).run {
                        ViewVisibility.hide(vLoadingFromXml)
                        ViewUtils.setVisibility(0, icErrorFromXml)
                        tvNoticeFromXml.setText(R.string.tr7)
                    }
                    mView.findViewById<TextView>(R.id.znd).setText(R.string.tr5)
                    mView.findViewById<TextView>(R.id.cd7).setText(R.string.tr6)
                }
            }
            ErrorState -> {
                // This ErrorState case changes no views here; the source handler decides what
                // happens.
                sourceHandlers[stateStore().state.source]?.onErrorState()
            }
        }
    }

    fun cancelCoroutineJob() {
        getAliveActivity() ?: return
        // dismiss(null) is called only if the dialog reports it is showing, so an absent or hidden
        // dialog is left alone.
        pendingTimerJob?.run {
            if (this.isDialogShowing) {
                dismiss(null)
            }
        }
    }

    fun dismissPopup() {
        getAliveActivity() ?: return
        actionPopup?.run {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * Only the message-carrying error state counts, and the plain ErrorState returns false.
     */
    fun isErrorState(): Boolean = (stateStore().state.state is I2VMagicLoadingSceneErrorState)

    fun reportTemplateApply(draft: AwemeDraft?) {
        // Returns without reporting if there is no edit model, no NLE model, or the tracks are
        // null or empty.
        val nleModel = stateStore().state.videoPublishEditModel?.nleModel ?: return
        val tracks = nleModel.tracks
        if (tracks == null || tracks.isEmpty()) return
        for (track in tracks) {
            val slots = track.LJIILLIIL()
            if (slots.isEmpty()) continue
            for (slot in slots) {
                // Report once, for the first slot with AI template info whose LJJIFFI() is unset.
                if (AiTemplateSlotHelper.findAiTemplateInfo(slot) == null || slot.LJJIFFI() != null) continue
                // The counts cover the whole NLE model, not just this slot.
                val i2iCount = nleModel.countI2i()
                val i2vCount = nleModel.countI2v()
                val fl2vCount = nleModel.countFl2v()
                val creationId = stateStore().state.videoPublishEditModel?.creationId
                val templateId = stateStore().state.videoPublishEditModel?.templateId
                // shoot_way is sent as null when no draft is given.
                val shootWay = if (draft != null) draft.draftInfo.shootWay else null
                val builder = EventMapBuilder()
                builder.appendParam("creation_id", creationId)
                builder.appendParam("tt_template_id", templateId)
                builder.appendParam("shoot_way", shootWay)
                builder.appendParam("ai_create_i2i_cnt", i2iCount.toString())
                builder.appendParam("ai_create_i2v_cnt", i2vCount.toString())
                builder.appendParam("ai_create_fl2v_cnt", fl2vCount.toString())
                EventReporter.onEvent("ai_create_template_apply", builder.map)
                // Returning here ensures at most one event is sent per call, even if several slots
                // qualify.
                return
            }
        }
    }

    fun showActionPopup(onDelete: () -> Unit, onSaveDraft: () -> Unit) {
        // Any popup already showing is dismissed first, so at most one tracked popup is visible at
        // a time.
        val activity = getAliveActivity() ?: return
        actionPopup?.apply {
            if (isShowing) {
                dismiss()
            }
        }
        BottomPopupMenu(
            activity,
            mView.findViewById(R.id.cbp),
            listOf(
                DialogItem2(
                    iconRes = R.raw.icon_trash_bin,
                    titleRes = R.string.fo1,
                    baseColorRes = R.attr.a0w,
                    highlightColorRes = R.attr.a0w
                ) {
                    onDelete()
                },
                DialogItem2(
                    iconRes = R.raw.icon_draft,
                    titleRes = R.string.fo6,
                    baseColorRes = R.attr.a0r,
                    highlightColorRes = R.attr.a0r
                ) {
                    onSaveDraft()
                }
            ),
            ActionPopupListener()
        ).also { actionPopup = it }.show()
        // A generation failure tagged "async_fail" is reported each time the popup is shown,
        // provided an edit model exists.
        stateStore().state.videoPublishEditModel?.run {
            A2EventRecorder4.reportGenerateFail(this, "async_fail")
        }
    }

    fun showErrorToast() {
        // No toast is shown once the activity is gone.
        getAliveActivity()?.let {
            val builder = CreativeToastBuilder().apply {
                messageRes(R.string.fo5)
                // Requests that the toast keep showing across activities, so it can survive the
                // page finishing.
                acrossActivities(true)
            }
            CreativeToastHelper.show(it, 1007, builder)
        }
    }

}
