/*
 * Sends a social avatar creation request and turns the shared creation status into a progress-page
 * result. createAvatar forwards each image's uri and boyProb to the network API, then records
 * success or failure in the creation status service under the current user's uid. getProgress
 * reads that service's current value for the same uid and derives a wait estimate, a clamped
 * percentage, a page status and an error stage. The API and the status service are both resolved
 * lazily on first use, and the status service is the only state the two methods share.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.profile.business.ur.socialavatar.network.SocialAvatarCreateRequest
import com.ss.android.ugc.profile.business.ur.socialavatar.network.SocialAvatarCreateResponse
import com.ss.android.ugc.profile.business.ur.socialavatar.network.SocialAvatarImageInfo
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService

class AvatarManagementApiImpl : AvatarManagementApi {
    /**
     * Built on the first createAvatar call, not at construction.
     */
    private val avatarApi: SocialAvatarApi by lazy { SocialAvatarApi.create() }
    /**
     * Written by createAvatar and read by getProgress, so a status recorded after a create request
     * is what the next progress query sees.
     */
    private val avatarStatusService: ISocialAvatarCreationStatusService by lazy {
        ServiceManager.get().getService(ISocialAvatarCreationStatusService::class.java)
    }

    override suspend fun createAvatar(request: CreateAvatarRequest): CreateResult {
        SocialAvatarLog.d(
            "AvatarManagementApiImpl createAvatar, request(imageInfo as ${request.imageInfo}, source as ${request.source}, regenerate as ${request.regenerate}, conversationId as ${request.conversationId}, conversationType as ${request.conversationType}, storyId as ${request.storyId})"
        )
        val imageInfos = request.imageInfo.map {
            SocialAvatarLog.d(
                "AvatarCreationRequest.toSocialAvatarCreateRequest, it.uri as ${it.uri}, it.boyProb as ${it.boyProb}, it.skinColor as ${it.skinColor}"
            )
            // Only uri and boyProb are forwarded; skinColor is logged but the third argument is
            // always 0.0.
            SocialAvatarImageInfo(it.uri, it.boyProb, 0.0)
        }
        val creatReq = SocialAvatarCreateRequest(imageInfos, request.regenerate, request.extraInfo, request.generationType)
        val response: SocialAvatarCreateResponse? = avatarApi.createAvatar(creatReq)

        SocialAvatarLog.d(
            "AvatarManagementApiImpl createAvatar, get response as status_code: ${response?.status_code}, taskId is ${response?.taskId}"
        )
        // The uid is null when there is no user service or no current user; the status update is
        // then skipped, but a CreateResult is still returned.
        val uid = ServiceManager.get().getService(IUserService::class.java)?.currentUser?.uid
        // A null response, a nonzero status_code or an empty taskId all count as failure, recorded
        // as state -1 with the response's error_code (null when there is no response); otherwise
        // state 1 is recorded with the request's generationType.
        return if (response == null || response.status_code != 0 || response.taskId == "") {
            uid?.let { uid ->
                avatarStatusService.updateCreationStatus(
                    uid,
                    SocialAvatarStatusState(-1, null, response?.error_code)
                )
            }
            CreateResult(false)
        } else {
            uid?.let { uid ->
                avatarStatusService.updateCreationStatus(
                    uid,
                    SocialAvatarStatusState(1, generationType = request.generationType)
                )
            }
            CreateResult(true)
        }
    }

    override fun getProgress(): GenerationResult {
        // Without a uid the status service is never queried, and the result is ERROR with every
        // other field null.
        val uid = ServiceManager.get().getService(IUserService::class.java)?.currentUser?.uid
            ?: return GenerationResult(null, null, null, AvatarProgressPageStatus.ERROR, null)
        val originalResponse = avatarStatusService.queryCreationStatus(uid).value
        SocialAvatarLog.d(
            "AvatarCreationRequest.getProgress, originalResponse is SocialAvatarCreationStatus(generationStatus as ${originalResponse.generationStatus}, progressInfo as ${originalResponse.progressInfo}, successThumbnailUrl as ${originalResponse.successThumbnailUrl} errorCode as ${originalResponse.errorCode}, uploadingInfo is ${originalResponse.uploadingInfo}"
        )
        // Prefers the upload wait estimate, falling back to the queue estimate when uploadingInfo
        // is absent or its estimate is 0; for example, an upload estimate of 0 with a queue
        // estimate of 30000 gives 30000, and an upload estimate of 12000 gives 12000.
        val totalCount = originalResponse.uploadingInfo?.let { uploadInfo ->
            uploadInfo.estimatedWaitTimeMills.takeIf { it != 0L } ?: originalResponse.progressInfo?.waitQueueEstTimeMills
        } ?: originalResponse.progressInfo?.waitQueueEstTimeMills

        // Clamp the generating percentage into 0..100, a missing or negative value counts as 0.
        val percentage = originalResponse.progressInfo?.inGeneratingProgress
        SocialAvatarLog.d("convertPercentage, percentage is $percentage")
        // For example, -1 gives 0, 130 gives 100 and 42.5 stays 42.5.
        val generatedCount = if (percentage == null || percentage < 0f) {
            0f
        } else if (percentage > 100f) {
            100f
        } else {
            percentage
        }

        val generationStatus = originalResponse.generationStatus
        // A missing generation status is always reported as ERROR.
        val status = if (generationStatus != null) {
            val progressPercentage = originalResponse.progressInfo?.inGeneratingProgress
            SocialAvatarLog.d(
                "SocialAvatarStatus.convertToAvatarProgressPageStatus, SocialAvatarStatus is $generationStatus, percentage is $progressPercentage"
            )
            when (generationStatus) {
                // While generating, a raw progress of exactly -1 means WAITING even though
                // generatedCount was clamped to 0; any other value outside 0..100 means ERROR, and
                // null or in-range values mean GENERATING.
                AvatarStatus.REGENERATING, AvatarStatus.GENERATING -> when {
                    progressPercentage == -1f -> AvatarProgressPageStatus.WAITING
                    progressPercentage != null && progressPercentage !in 0f..100f -> AvatarProgressPageStatus.ERROR
                    else -> AvatarProgressPageStatus.GENERATING
                }
                AvatarStatus.UPLOADING -> AvatarProgressPageStatus.WAITING
                AvatarStatus.SUCCESSFUL -> AvatarProgressPageStatus.SUCCESS
                AvatarStatus.FAILED -> AvatarProgressPageStatus.ERROR
                else -> AvatarProgressPageStatus.WAITING
            }
        } else {
            AvatarProgressPageStatus.ERROR
        }

        // Only these three error codes map to a stage; any other code, including null, leaves
        // errorStage null.
        val errorStage = when (originalResponse.errorCode) {
            3002442 -> ErrorStage.TNS_ERROR
            3002443 -> ErrorStage.FACE_DETECTION
            3002444 -> ErrorStage.INTERNAL
            else -> null
        }

        // The first field is always null here.
        return GenerationResult(null, totalCount, generatedCount, status, errorStage)
    }
}
