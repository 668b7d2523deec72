/*
 * Works out, from a podcast response, which runtime permissions the live preview tab needs. It
 * then continues at once, requests them, or only checks them. onResult runs on success and the
 * fragment's onPermissionDenied runs otherwise.
 */
package app.ui

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSmoothInteractionOptimizeSetting
import com.bytedance.android.livesdkapi.user.ApplyLivePermission
import com.bytedance.android.livesdkapi.user.DetailLivePermission
import com.bytedance.bpea.cert.token.TokenCert
import webcast.api.room.LivePodcastResponse

/**
 * Every exit path closes the MethodTracer section opened on the next line, so any new early return
 * must also call MethodTracer.end.
 */
fun checkPermissions(resp: LivePodcastResponse.ResponseData, fragment: LivePreviewTabFragment, onResult: () -> Unit) {
    MethodTracer.begin("LivePreviewTabScene@198f.onResume$1\$1\$1")
    val applyPerm = resp.livePermissionApply?.let {
        ApplyLivePermission(it.enableLiveVideo, it.enableScreenshot, it.enableThirdParty)
    }
    // When the user cannot go live but a mock tab is shown, the broadcast service receives the
    // conditions popup as no-permission display data.
    if (!resp.canBeLivePodcast && resp.showMockLiveTab) {
        LiveServiceManager.getService(IBroadcastService::class.java)
            .setNoPermissionDisplayData(true, resp.conditionsPopup)
    }
    
    val detailPerm = resp.liveScenario?.let {
        // showMockLiveTab grants the video and screenshot flags even when the scenario disables
        // them.
        val vP = it.enableLiveVideo || resp.showMockLiveTab
        val sP = it.enableLiveScreenshot || resp.showMockLiveTab
        DetailLivePermission(vP, sP, it.enableLiveThirdParty, it.enableLiveStudio, resp.showLiveStudio, it.enableLiveVoice)
    }
    
    // Each flag is set if either the scenario permissions or the apply permissions grant it. Voice
    // comes from the scenario alone.
    val hasV = LiveUtils.isTrue(detailPerm?.videoPermission) || LiveUtils.isTrue(applyPerm?.videoApplyPermission)
    val hasS = LiveUtils.isTrue(detailPerm?.screenPermission) || LiveUtils.isTrue(applyPerm?.screenApplyPermission)
    val hasA = LiveUtils.isTrue(detailPerm?.enableLiveVoice)
    
    // Video wins. hasV requests camera and microphone. Without it, screen or voice requests the
    // microphone only, and neither requests nothing. Example: hasV false, hasS true, hasA false
    // gives [RECORD_AUDIO].
    val permsToRequest: List<String> = when {
        hasV -> listOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
        !hasS && !hasA -> emptyList()
        else -> listOf("android.permission.RECORD_AUDIO")
    }

    if (permsToRequest.isEmpty()) {
        onResult()
        fragment.isContentLayoutVisible = true
    } else {
        val containsCamera = permsToRequest.contains("android.permission.CAMERA")
        // containsCamera is true exactly when hasV was true, which tells onPermissionDenied
        // whether video was involved.
        val onDenied = { fragment.onPermissionDenied(containsCamera) }
        val act = fragment.mActivity
        if (act is ActivityHost2 && LiveSmoothInteractionOptimizeSetting.INSTANCE.enablePermissionOptimize()) {
            // a permission that is already refused is not requested again
            if (permsToRequest.any { PermissionUtils.isPermanentlyDenied(act, it, false) }) {
                onDenied()
                MethodTracer.end("LivePreviewTabScene@198f.onResume$1\$1\$1")
                return
            }
            // The result arrives asynchronously in PermissionResultHandler9, which runs onResult
            // or onDenied.
            val requester = PermissionRequest5.Companion.requester(act, TokenCert.with("bpea-live_smooth_preview_permission_request"))
            requester.request(*permsToRequest.toTypedArray())
                .subscribe(PermissionResultHandler9(fragment, act, onResult, onDenied))
        } else {
            val ctx = fragment.sceneContext ?: AppContextHolder20.getContext()
            val results = permsToRequest.map { p: String ->
                PermissionChecker8.checkPermission(ctx, p)
            }
            // Without the optimized path nothing is requested. A result other than 0 for any
            // permission counts as denied.
            if (results.any { it != 0 }) {
                onDenied()
                MethodTracer.end("LivePreviewTabScene@198f.onResume$1\$1\$1")
                return
            }
            onResult()
        }
    }
    MethodTracer.end("LivePreviewTabScene@198f.onResume$1\$1\$1")
}
