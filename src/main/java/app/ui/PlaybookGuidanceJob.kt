/*
 * Waits two minutes, then shows a cancelable bubble on the toolbar view for ten seconds as an
 * anchor playbook-setting guide on the helper's data channel.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

/**
 * Delayed body of ToolbarInteractionFeatureBehavior.showDelayedPlaybookGuidance.
 */
suspend fun PlaybookGuidanceJob(toolbar: ToolbarView, guideHelper: GuideHelper3) {
    DelayHelper2.delay(120_000L)
    val builder = GuideBubbleBuilder(toolbar.view)
    builder.setTextAttr(R.attr.e0c)
    builder.setText(R.string.xeh)
    builder.showDuration = 10_000L
    builder.cancelable = true
    builder.clickListener = GuidanceAction
    GuideManager.show(
        AnchorGuideConfig(builder),
        GuideType.ANCHOR_PLAYBOOK_SETTING,
        guideHelper.dataChannel
    )
}
