/*
 * Acts on an avatar quota result: if the quota allows it, the regenerate flow is started through
 * the avatar service and the fragment's started callback runs; otherwise only the not-allowed
 * callback runs.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.profile.business.ur.ui.SocialAvatarBottomSheetActionFragment
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import com.ss.android.ugc.ur.socialavatar.SocialAvatarQuotaResponse

internal suspend fun RegenerateActionContinuation(
    quotaResponse: SocialAvatarQuotaResponse,
    view: View,
    fragment: SocialAvatarBottomSheetActionFragment,
): Unit? {
    // The comparison with true makes a null isAllowed count as not allowed.
    if (quotaResponse.isAllowed == true) {
        ServiceManager.get().getService(ISocialAvatarService::class.java)
            .enterFlow(
                SocialAvatarFlowParams(
                    view.context,
                    "profile_regenerate",
                    "personal_homepage",
                    null,
                    null,
                    4,
                    false,
                    true,
                    SocialAvatarEntrance.EDIT_PROFILE_TWO_HEADER_SHEET_REGENERATE,
                    false,
                    null,
                ),
                SocialAvatarAction.START_REGENERATE,
                null,
            )
        // Yields null when the fragment has no callbacks or no started handler; the flow has
        // already been entered either way.
        return fragment.actionCallbacks?.onRegenerateStarted?.invoke()
    }
    // Reached for false or null, without starting any flow.
    return fragment.actionCallbacks?.onRegenerateNotAllowed?.invoke()
}
