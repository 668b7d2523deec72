/*
 * Keeps one app-wide download of a single effect in step with an optional progress dialog. A
 * MutableStateFlow holds the load state: requestEffect sets it to in-progress and starts the tag
 * fetch, and a collector started on first use of the object reacts to each new state on the main
 * thread. show stores one pair of callbacks. It calls onSuccess at once when the effect is ready,
 * and otherwise opens a dialog that the collector updates and closes. A ready state fires
 * onSuccess and a cancelled state fires onDismiss, and each clears the stored callbacks and
 * dialog.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

object EffectDialogManager {
    /**
     * Null until the first request; StateFlow drops a value equal to the current one, so the
     * collector never sees the same state twice in a row.
     */
    private val state = MutableStateFlow<EffectMainLinePanel2?>(null)
    val stateFlow: StateFlow<EffectMainLinePanel2?> = state.asStateFlow()
    /**
     * The dialog of the latest show call; null when showDialog was false, and reset to null once a
     * ready or cancelled state is handled.
     */
    private var dialog: LoadingProgressHUD? = null
    private val loaderHolder by lazy {
        EffectCoreManagerService.getEffectCoreManager().getEffectPlatform().getAvailability()
    }

    /**
     * Only one pair of callbacks is held, so a later show call replaces an earlier caller's pair
     * before it is invoked.
     */
    private var onSuccess: ((Effect) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    init {
        // Collecting a StateFlow never ends by itself, so this runs for the rest of the process,
        // and every dialog call in DialogStateHandler happens on Main.
        GlobalScope.launch(Dispatchers.Main) {
            state.collect(DialogStateHandler)
        }
    }

    // 预拉取
    fun ensureRequested() {
        val state = state.value
        when {
            // A ready state whose effect is no longer available falls through to a new request, as
            // do null and cancelled states.
            state is ReadyState && loaderHolder.isEffectReady(state.effect) -> Unit
            state is InProgressValue -> Unit
            else -> requestEffect()
        }
    }

    private fun requestEffect() {
        // Set before the fetch starts, so a second call during the request sees in-progress and
        // does not fetch again.
        state.value = InProgressValue(0)
        loaderHolder.fetchEffectListByTags(
            listOf("7473648159290298881"),
            false,
            hashMapOf("panel" to "aiself_shooting"),
            EffectListListenerAdapter(EffectDownloadProgressReporter())
        )
    }

    private fun isDialogAlive(activityContext: Context, dialog: LoadingProgressHUD): Boolean {
        // False when the context leads to no activity, when the activity is finishing or
        // destroyed, or when the dialog is hidden.
        return ContextUtils.findActivity(activityContext)?.let { !it.isFinishing && !it.isDestroyed && dialog.isShowing } ?: false
    }

    fun show(
        activityContext: Context,
        onSuccess: (Effect) -> Unit,
        onDismiss: () -> Unit,
        showDialog: Boolean,
    ) {
        val currentState = state.value
        this.onSuccess = onSuccess
        this.onDismiss = onDismiss

        when {
            currentState is ReadyState && loaderHolder.isEffectReady(currentState.effect) -> {
                // 已就绪，直接返回
                onSuccess(currentState.effect)
                // Returns before any dialog is built, so nothing is shown for an effect that is
                // already available.
                return
            }

            currentState is InProgressValue -> Unit  // 进行中：不重复请求
            else -> requestEffect() // 空闲/失败：开始请求
        }

        dialog = if (showDialog) {
            LoadingProgressHUD(activityContext).apply {
                setDimmed(false)
                listener = object : LoadingProgressHUD.ProgressListener {
                    override fun onCancel() {
                        // Only moves the state; the collector then runs onDismiss and closes the
                        // dialog.
                        this@EffectDialogManager.state.value = CancelledState
                    }

                    override fun onProgressUpdate(progress: Float) {

                    }

                    override fun onProgressComplete() {

                    }

                    override fun onProgressReset() {

                    }
                }
                setProgress(0f, false)
                DialogHelper.show(this)
                // Read again after showing, so a dialog opened mid-download starts at the current
                // percent, e.g. 40, not at 0.
                val currentValue = this@EffectDialogManager.state.value
                val progress =
                    if (currentValue is InProgressValue) currentValue.value else 0
                setProgress(progress.toFloat(), false)
            }
        } else {
            null
        }
    }

    private object DialogStateHandler : FlowCollector<EffectMainLinePanel2?> {
        override suspend fun emit(value: EffectMainLinePanel2?) {
            when (value) {
                is InProgressValue -> {
                    val current = dialog
                    if (current != null && isDialogAlive(
                            current.context,
                            current
                        )
                    ) dialog?.setProgress(value.value.toFloat(), false)
                }

                is ReadyState -> {
                    val effect = value.effect
                    val current = dialog
                    if (current != null && isDialogAlive(current.context, current)) {
                        current.setProgress(100f, false)
                        if (current.isShowing) {
                            current.dismiss()
                            DialogUtils.dismissSafely(current)
                        }
                    }
                    dialog = null
                    // Runs even when there is no dialog, so callers that passed showDialog false
                    // still get the effect.
                    onSuccess?.invoke(effect)
                    onSuccess = null
                    onDismiss = null
                }

                CancelledState -> {
                    onDismiss?.invoke()
                    onDismiss = null
                    onSuccess = null
                    val current = dialog
                    if (current != null && isDialogAlive(current.context, current)) {
                        current.dismiss()
                        DialogUtils.dismissSafely(current)
                    }
                    dialog = null
                }

                null -> {}
            }
        }
    }

}
