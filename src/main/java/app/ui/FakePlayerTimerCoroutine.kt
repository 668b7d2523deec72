/*
 * Drives the story upload card's fake playback by stepping a 10-second progress bar every 300 ms
 * from step i to step j, then finishing playback and either switching the detail page or removing
 * the user feed, and finally restarting progress.
 */
package app.ui

import com.ss.android.ugc.aweme.story.feed.guideuploadcard.StoryGuideUploadCardFakePlayerComponent
import com.ss.android.ugc.aweme.story.feed.guideuploadcard.StoryGuideUploadCardManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.fakePlayerTimer(
    i: Int,
    j: Int,
    component: StoryGuideUploadCardFakePlayerComponent
) {
    TraceSection.begin("StoryGuideUploadCardFakePlayerComponent@6179.startTimer\$1")
    var p = i
    while (p <= j) {
        component.currentStep = p
        // For example, step 30 gives elapsed 9000 and a remainder of 1000, so the bar shows 0.9
        // and animates for 300 ms; step 33 gives elapsed 9900 and a remainder of 100, so the bar
        // shows 1.0 and animates for 100 ms.
        var elapsed = p * 300L
        var min = 10000L - elapsed
        // the last step jumps the bar to full and animates only the remainder
        if (min <= 300) {
            elapsed = 10000L
        } else {
            min = 300
        }
        val progress = elapsed / 10000.0
        val feedCollectionProgressBarAbility by component.progressBarLazy
        feedCollectionProgressBarAbility?.updateProgress(progress.toFloat(), 0, min.toLong())
        delay(300)
        // Breaking on the last step keeps p from incrementing past j, which would overflow when j
        // is Int.MAX_VALUE.
        if (p == j) {
            break
        }
        p++
    }

    val storyCollectionVideoViewModel by component.videoPlayViewModel
    storyCollectionVideoViewModel.onPlayCompleted("story_immersive_guide_upload_card_aid")

    val cards = StoryGuideUploadCardManager.cards
    val storyInsertCard = cards[StoryGuideUploadCardManager.currentCardId()]
    // A missing card or a null insertLast falls back to the insert-last path.
    val shouldInsertLast = storyInsertCard?.insertLast() ?: true

    if (shouldInsertLast) {
        val fragment = component.fragment
        if (fragment != null) {
            val detailBaseAbility = DetailBaseAbilityResolver.resolve(fragment)
            detailBaseAbility?.switchTo(-1, "auto")
        }
    } else {
        val secondaryLazyValue by component.secondaryLazy
        secondaryLazyValue?.removeUserFeed("auto")
        val secondaryLazyValue2 by component.secondaryLazy
        secondaryLazyValue2?.clearPages()
    }
    component.restartProgress(0)

    TraceSection.end("StoryGuideUploadCardFakePlayerComponent@6179.startTimer\$1")
}
