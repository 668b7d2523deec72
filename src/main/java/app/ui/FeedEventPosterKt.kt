/*
 * Each function posts one new event object through EventBusWrapper inside
 * SafeGuardRunner.runSafely: timer start, pause and resume actions, and a favorite event carrying
 * the given Aweme.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

fun postTimerStartRequest() {
    SafeGuardRunner.runSafely { EventBusWrapper.post(ConsumeTimerStartAction()) }
}

fun postRefreshRequest() {
    SafeGuardRunner.runSafely { EventBusWrapper.post(ConsumeTimerPauseAction()) }
}

fun postTimerResumeRequest() {
    SafeGuardRunner.runSafely { EventBusWrapper.post(ConsumeTimerResumeAction()) }
}

fun postAwemeEvent(aweme: Aweme) {
    SafeGuardRunner.runSafely { EventBusWrapper.post(FavoriteAwemeEvent(param = aweme)) }
}
