/*
 * Passes enabled to enableLiveGoalCapsule on goalService.value cast to LiveGiftApi; runCatching
 * swallows any failure, including a failed cast.
 */
package app.ui

import com.bytedance.android.livesdk.hints.LiveGiftApi

suspend inline fun GoalGuideCapsuleHandler.EnableCapsuleGuide(enabled: Boolean) { TraceSection.begin("GiftLiveGoalCapsuleHandler@eecb.enableCapsuleGuide\$1"); runCatching { (goalService.value as LiveGiftApi).enableLiveGoalCapsule(enabled) }; TraceSection.end("GiftLiveGoalCapsuleHandler@eecb.enableCapsuleGuide\$1") }
