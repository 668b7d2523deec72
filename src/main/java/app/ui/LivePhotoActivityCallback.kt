/*
 * Re-runs the AI live photo launch check whenever an activity result comes back.
 */
package app.ui

import com.ss.android.ugc.aweme.ailivephoto.AILivePhotoMiddleActivity

class LivePhotoActivityCallback<O>(
    private val activity: AILivePhotoMiddleActivity
) : ResultListener8<O> {
    /**
     * The result value is ignored; any missing permissions go to a PermissionsDialogCallback bound
     * to the same activity.
     */
    override fun onResult(result: O) {
        AiLivePhotoLauncher.launchAfterCheck(
            activity = activity,
            onMissingPermissions = { missing -> PermissionsDialogCallback(activity, missing) }
        )
    }
}
