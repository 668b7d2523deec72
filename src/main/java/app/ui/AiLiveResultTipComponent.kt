/*
 * Turns AI live generation errors and retries into centered toasts and failure analytics. onError
 * logs the error and may skip the toast based on an AB setting and the network state. When the
 * toast is shown, its text is the explicit fail reason if present, otherwise scene text from the
 * Starling settings config, then the config's default text, then a built-in string. The
 * generating-fail event is reported after the toast logic in every case. AiLiveFailureHandler
 * extends this class and calls its onError when no dialog applies.
 */
package app.ui

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.ailive.util.AILiveStarlingConfigList
import com.ss.android.ugc.tiktok.lite.R

open class AiLiveResultTipComponent(override val diContainer: DiContainer) : BaseUiComponent(),
                                                                             AILiveWritingListener, DiContainerOwner {

    val editModel: VideoPublishEditModel by diContainer.provideProperty()
    val editAiLiveToolbarApi: EditAIAliveToolbarApi? by diContainer.provideOptionalProperty()

    val tag = "AILiveResultTipComponent"

    override val apiComponent: AILiveWritingListener = this

    private val retryCallback: () -> Unit = {}
    private val cancelCallback: () -> Unit = {}

    override fun getCancelCallback() = cancelCallback
    override fun getRetryCallback() = retryCallback

    /**
     * Returns "image" or "prompt" for the change actions. It returns "fail" for any other action,
     * including when no dialog config is found.
     */
    fun resolveFailType(
        errorCode: Int?,
        step: String?,
        failReasonMsg: String?
    ): String {
        return when (AiLiveDialogs.getDialogConfig(errorCode, step, failReasonMsg)?.action) {
            AiLiveFailType.FAIL_CHANGE_IMAGE.value -> "image"
            AiLiveFailType.FAIL_CHANGE_PROMPT.value -> "prompt"
            else -> "fail"
        }
    }

    /**
     * A fixed resource message is shown for 3000 ms.
     */
    override fun onRetry() {
        val context = UiComponentUtils.getContext(this)
        val toastBuilder = CreativeToastBuilder().apply {
            messageRes(R.string.fe)
            isCenterToast(true)
            duration(3000L)
        }
        CreativeToastHelper.show(context, 8004, toastBuilder)
    }

    override fun onError(errorCode: Int?, step: String?, failReasonMsg: String?) {

        AILiveLog.logDebug(tag, "processFail, errorCode=$errorCode, step=$step, failReasonMsg=$failReasonMsg")
        // The label lets return@showToast skip only the toast, so the event report below still
        // runs.
        run showToast@{
            // The setting defaults to 0, and with 0 these skip checks are bypassed, so the toast
            // is always shown.
            if (AbSettingsManager.getPrimaryProvider().getInt(
                    31744,
                    0,
                    "studio_ai_alive_allow_retry",
                    true
                ) > 0
            ) {
                if (errorCode == null) {
                    hideAiLiveToolbar()
                    return@showToast
                }
                // While offline, every code except -47364 skips the toast.
                if (NetworkStateChecker.isOfflineState() && errorCode != -47364) {
                    hideAiLiveToolbar()
                    return@showToast
                }
            }

            val context = UiComponentUtils.getContext(this)
            // The explicit fail reason wins; otherwise the text comes from the Starling config
            val message = if (StringParser.isNotEmpty(failReasonMsg)) {
                failReasonMsg ?: ""
            } else run starlingText@{
                // A null config becomes an empty one, so every scene lookup returns null and the
                // message reaches the default fallbacks.
                val relaunchConfig = AbSettingsManager.getPrimaryProvider().getObject(
                    AILiveStarlingConfigList.AILiveStarlingConfig::class.java,
                    AILiveStarlingConfigList.DEFAULT_CONFIG,
                    "ai_alive_starling_config",
                    true
                ) ?: AILiveStarlingConfigList.AILiveStarlingConfig(emptyMap(), emptyMap())
                val sceneMap = relaunchConfig.scene
                // Branches are tested in order and the first match wins. The first branch matches
                // any non-null code while online, and the code -47364 even when offline.
                val targetTxt = when {
                    errorCode != null && (!NetworkStateChecker.isOfflineState() || errorCode == -47364) -> {
                        sceneMap["network"]
                    }

                    // With step "quota" and code 5, the configured quota text is formatted with
                    // the daily limit count.
                    step == "quota" && errorCode != null && errorCode == 5 -> {
                        val quotaTxt = sceneMap["quota"]
                            ?: return@starlingText ResourceHelper.getString(
                                R.string.f5,
                                DailyMaxLimitCount.getLimitCount()
                            )
                        TextFormatUtils.format(
                            quotaTxt,
                            DailyMaxLimitCount.getLimitCount()
                        )
                    }

                    step == "DOWNLOAD" && errorCode != null && errorCode == 403 -> {
                        sceneMap["output_expire"]
                    }

                    // errorCode.toString() on a nullable Int gives "null" when the code is absent.
                    // A missing text falls back to a built-in resource string here.
                    step == "SERVER" && errorCode in ErrorCodeSets.SERVER_ERROR_CODES -> {
                        relaunchConfig.getText(AiLiveProgressHelper.getStepKey(step), errorCode.toString()) ?: StringResources.getString(
                            R.string.fu
                        )
                    }

                    else -> {
                        relaunchConfig.getText(AiLiveProgressHelper.getStepKey(step), errorCode.toString())
                    }
                }

                // Fall back to the configured default text, then to the built-in one
                if (StringParser.isNotEmpty(targetTxt)) {
                    targetTxt!!
                } else {
                    val defaultTxt = sceneMap["default"]
                    if (defaultTxt.isNullOrEmpty()) {
                        StringResources.getString(R.string.ev)
                    } else {
                        defaultTxt
                    }
                }
            }

            val toastBuilder = CreativeToastBuilder().apply {
                this.message(message)
                isCenterToast(true)
                duration(5000L)
            }
            CreativeToastHelper.show(context, 8002, toastBuilder)
        }
        val failType = resolveFailType(errorCode, step, failReasonMsg)
        AiLivePhotoEventReporter.reportGeneratingFailShow(editModel, failType)
    }

    private fun hideAiLiveToolbar() {
        editAiLiveToolbarApi?.setVisible(true)
    }
}
