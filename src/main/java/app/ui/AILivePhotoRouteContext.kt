/*
 * Holds an activity, route intent, route result and optional task info together.
 */
package app.ui

import android.app.Activity
import com.bytedance.router.RouteIntent

data class AILivePhotoRouteContext(
    val activity: Activity,
    val routeIntent: RouteIntent,
    val routeResult: AILivePhotoRouteResult,
    val taskInfo: CreationAsyncTaskInfo?
)
