/*
 * Handles a banner interaction: it records the time, hides the banner when canInteract refuses,
 * and otherwise requests a banner through runInteraction.
 */
package app.ui

import com.ss.android.ugc.aweme.search.csi.profile.repo.SearchCSIProfileBannerRepoV3

internal suspend fun onUserInteractionCoroutine(repo: SearchCSIProfileBannerRepoV3, request: RefreshReason2) {
    TraceSection.beginSection("SearchCSIProfileBannerRepoV3@3eb2.onUserInteraction\$1");
    // This is stored before the check, so a refused interaction still updates lastInteractionTime.
    repo.lastInteractionTime = System.currentTimeMillis();
    if (!repo.canInteract(request)) {
        repo.bannerState.value = HiddenReason("client_close_freq_control")
        // The early return skips the final end call, so the trace section is closed here.
        TraceSection.end("SearchCSIProfileBannerRepoV3@3eb2.onUserInteraction\$1")
        return
    }
    repo.runInteraction(request) { str ->
        TraceSection.beginSection("SearchCSIProfileBannerRepoV3@3eb2.onUserInteraction\$1\$1");
        repo.requestBanner(request, true, str)
        TraceSection.end("SearchCSIProfileBannerRepoV3@3eb2.onUserInteraction\$1\$1")
    }
    TraceSection.end("SearchCSIProfileBannerRepoV3@3eb2.onUserInteraction\$1")
}
