package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.profile.business.ur.longpress.LongPressServiceImpl
import com.ss.android.ugc.ur.longpress.AwemeRouteDetailPageParams
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Coroutine body launched by `LongPressServiceImpl.startActivity`.
 *
 *   1. Starts a job with the view's screen location and scales the view up.
 *   2. Loads the top share user avatars (all tabs except private posts and unknown).
 *   3. Continues on the main thread with the started job.
 *   4. Records the "enter_long_press_panel" event and waits for the view job.
 */
internal suspend fun CoroutineScope.longPressStart(
    view: View,
    params: AwemeRouteDetailPageParams,
    frame: LongPressServiceImpl,
    callback: LongPressCallback2,
    context: FragmentActivity,
    sceneId: Bundle,
    panelHolder: ValueBox<LongPressPanel2?>,
    fragmentManager: Fragment,
    sheetBehavior: ValueBox<Int?>,
) {
    // This trace section closes only after the view job is joined at the end of this function.
    TraceLogger.begin("LongPressServiceImpl@1400.startActivity\$1")

    // The location is taken before the scale-up, so the avatar job gets the view's unscaled
    // on-screen position.
    val location = IntArray(2)
    view.getLocationOnScreen(location)

    val isPublicTab = params.tabFrom != AwemeTabType.PRIVATE_POST &&
        params.tabFrom != AwemeTabType.UNKNOWN

    // Step 1: Runs in parallel with the scale-up animation.
    val avatarLoadJob = LongPressAvatarCoroutine@ launch {
        longPressAvatar(
            callback, view, context, sceneId, params, location,
            panelHolder, frame,
        )
    }

    // Step 2: Animate the target view scale-up and wait for it to end.
    suspendCancellableCoroutine<Unit> { continuation ->
        view.pivotX = view.width.toFloat() / 2f
        // A centre pivot makes the 1.1x scale grow the view equally on every side.
        view.pivotY = view.height.toFloat() / 2f
        // A raised elevation draws the scaled view above its siblings.
        view.elevation = 5f

        val animator = view.animate()
            .scaleX(1.1f)
            .scaleY(1.1f)
        animator.interpolator = InterpolatorFactory3.create()
        animator.duration = 350
        animator.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The coroutine stays suspended until this callback fires, so the share-user load
                // never starts before the scale-up ends.
                continuation.resume(Unit)
            }
        })
        animator.start()
    }

    // Step 3: Load the top share users (public tabs only).
    val shareLayout = if (isPublicTab) {
        // The task runs on the IO dispatcher to keep it off the main thread.
        withContext(Dispatchers.IO) {
            sharePanelTopUsersTask()
        }
    } else {
        null
    }

    // Private and unknown tabs store null here.
    params.topShareUserAvatarInfo = shareLayout

    // Step 4: Continue on the main thread.
    withContext(Dispatchers.Main) {
        // Building the dialog touches UI objects, so it runs on the main dispatcher.
        longPressBuildDialog(
            avatarLoadJob, fragmentManager, context,
            sheetBehavior, frame, params,
        )
    }

    // Step 5: Start the view job.
    val avatarLoadJob2 = launch {
        avatarLoadWithPlaceholder(view)
    }

    // Step 6: Record enter event.
    val tabName = params.tabFrom.value
    val viewType = if (params.isMyProfile) "user" else "visitor"
    // The panel is reported as "share_panel" only when isRepostMode returns 2.
    val panelType = if (RepostGate.isRepostMode() == 2) "share_panel" else "long_press_panel"
    val toUserId = params.toUserId

    val eventParams = ParamsBuilder()
    eventParams.putSanitized("tab_name", tabName)
    eventParams.putSanitized("panel_type", panelType)
    eventParams.putSanitized("view_type", viewType)
    // "to_user_id" is sent only for visitors, and only when the id is known.
    if (viewType == "visitor" && toUserId != null) {
        eventParams.putString("to_user_id", toUserId)
    }

    EventTracker43.trackEventAll("enter_long_press_panel", eventParams.params)

    // Step 7: Wait for the view job.
    avatarLoadJob2.join()

    TraceLogger.end("LongPressServiceImpl@1400.startActivity\$1")
}
