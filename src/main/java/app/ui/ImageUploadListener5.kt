/*
 * Receives upload callbacks for the group-shot image. Status updates store the latest progress
 * info in a shared ref. A later success combines that info with the decrypted uri and key, then
 * launches GroupShotSendCoroutine in the background. A parsed error response launches
 * FailedPublishContinuation for all uuids instead. The status update must arrive before success,
 * or the send never starts.
 */
package app.ui

import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult
import kotlin.jvm.internal.Ref

class ImageUploadListener5(
    private val sharedSelectionState: Ref.ObjectRef<ProgressInfo2>,
    private val args: ShortVideoPublishArgs,
    private val uuids: List<String>,
    keyTransform: (String) -> String,
    private val publishType: AIGroupShotMode
) : UploadCallback<DMUploadImageResult> {
    private val keyTransform: (String) -> String

    init {
        this.keyTransform = keyTransform
    }

    override fun onUploadSuccess(value: DMUploadImageResult) {
        GroupShotSenderV2.logInfo("DMPublishManager onSuccess")
        val encryptedContent = value.decryptData
        // If the decrypt data, uri, key or stored progress info is missing, the call returns with
        // no send and no failure step.
        val fileUri = encryptedContent?.uri ?: return
        val secretKey = value.decryptData?.secretKey ?: return
        val nonNullImgInfo = sharedSelectionState.element ?: return
        ScopeLauncher.launchInBackground {
            GroupShotSendCoroutine(args, uuids, fileUri, secretKey, nonNullImgInfo, keyTransform, publishType).invoke()
        }
    }

    override fun onResponseParsed(info: ErrorEvent) {
        onPublishFailed(info.errorMsg)
    }

    override fun onUploadFailed(progressInfo: ErrorInfo4?) {
    }

    override fun onProgress(progress: Int) {
    }

    override fun onStatusChanged(progressInfo: ProgressInfo2?) {
        GroupShotSenderV2.logInfo("DMPublishManager onFaceProcessed")
        // Overwrites any earlier value; a null here makes a later success return early.
        sharedSelectionState.element = progressInfo
    }

    override fun onUploadWarning(errorMsg: String?) {
    }

    private fun onPublishFailed(errorMsg: String?) {
        GroupShotLogger.logInfo("AIGroupShotSender", "join: publish fail")
        GroupShotSenderV2.logInfo("DMPublishManager onFailed")
        ScopeLauncher.launchInBackground {
            FailedPublishContinuation(args, uuids, publishType).invoke()
        }
    }
}
