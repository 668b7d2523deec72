/*
 * Reacts to app background and foreground switch events and drives the shared background-play
 * state kept in BackgroundPlayManager's companion. On entering background it keeps playback going
 * only if the player is playing and the page that built this observer is still the top activity.
 * Otherwise it resets the manager. When both checks pass, it sets the shared flags, stamps the
 * start time and hooks a listener and a share-info provider into the audio player holder. On
 * return to foreground it reports and records the play duration if playback continued, then clears
 * the holder, the session state and the flags.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid

/**
 * Constructor values are captured once, so each observer is tied to one page, one aweme and one
 * source tag. accept casts every event to BackgroundSwitchEvent, so any other T throws
 * ClassCastException.
 */
class AppBackgroundObserver<T>(
    private val player: Player3,
    private val manager: BackgroundPlayManager,
    private val pageHashCode: String,
    private val fromPage: String?,
    private val aweme: Aweme,
    private val sourceTag: String,
    private val context: Context,
    private val enterFrom: String,
    private val runnable: Runnable,
    private val keyPrefix: String,
) : Consumer2<T> {
    override fun accept(event: T) {
        // Paired with the end call at the bottom, so the trace section spans both branches.
        TraceSection.begin("BackgroundPlayManager@d502.observeAppEnterBackground\$backgroundDisposable\$1")
        (event as BackgroundSwitchEvent).let { evt ->
            if (evt.enterBackground) {
                // Nothing is playing, so nothing continues in background. reset also nulls the
                // singleton, so the next getInstance decides afresh whether to create one.
                if (!player.playerHolder.playState.isPlaying) {
                    BackgroundPlayManager.logger.log("return cause not playing")
                    manager.reset()
                } else if (pageHashCode != System.identityHashCode(ActivityStack3.getTopActivity()).toString()) {
                    BackgroundPlayManager.logger.log("return cause pageHashCode not match")
                    manager.reset()
                } else {
                    BackgroundPlayManager.logger.log("app enter background")
                    // These companion flags are shared by every observer. The foreground branch
                    // reads backgroundPlaying for the hot-start log and then resets all three.
                    BackgroundPlayManager.backgroundPlaying = true
                    BackgroundPlayManager.enterFromPage = fromPage
                    BackgroundPlayManager.pendingReturn = false
                    // Start of the background stretch. Both duration calls in the foreground
                    // branch subtract it from the current time.
                    manager.playStartTime = System.currentTimeMillis()
                    val aweme = aweme
                    val fromPage = enterFrom
                    val manager = manager
                    val runnable = runnable
                    val sourceTag = sourceTag
                    val infoProvider = AwemeShareInfoProvider(
                        context,
                        aweme,
                        player,
                    )
                    // The listener receives enterFrom as its page argument, not the constructor's
                    // fromPage.
                    val listener = BackgroundPlayListener(aweme, fromPage, manager, runnable, sourceTag)
                    AudioServiceLocator.get().audioPlayerHolder()
                    AudioPlayerHolder2.addListener(listener)
                    AudioServiceLocator.get().audioPlayerHolder()
                    AudioPlayerHolder2.setInfoProvider(infoProvider)
                    // Drops the entry keyed by sourceTag. In map mode, getInstance treats the
                    // feature as inactive once the map is empty.
                    BackgroundPlayManager.activeAwemeIds.remove(sourceTag)
                }
            } else {
                // Playback continued and no return is pending, so the stretch ends by returning:
                // its end is reported with RETURN, its duration is recorded and resume events are
                // flagged.
                if (player.isPlaying && !BackgroundPlayManager.pendingReturn) {
                    BackgroundPlayManager.reportPlayEnd(
                        aweme,
                        enterFrom,
                        sourceTag,
                        manager.playStartTime,
                        PlayEndReason.RETURN
                    )
                    // playDuration holds a single key/total pair, so after this call the stored
                    // key is keyPrefix followed by sourceTag.
                    BackgroundPlayManager.recordPlayDuration(
                        System.currentTimeMillis() - manager.playStartTime,
                        keyPrefix,
                        sourceTag
                    )
                    // Keys are prefix, tag and event value joined together; for example "p", "t"
                    // and "v" give "ptv".
                    BackgroundPlayManager.resumeEventMap = mapOf(
                        "$keyPrefix$sourceTag${PlayEventType.RESUME_PLAY_INTERNAL.value}" to true,
                        "$keyPrefix$sourceTag${PlayEventType.VIDEO_EVENT.value}" to true,
                    )
                } else {
                    // No continuing playback, so any stored duration and resume flags are dropped
                    // and not carried into later reporting.
                    BackgroundPlayManager.playDuration = null
                    BackgroundPlayManager.resumeEventMap = null
                }
                if (BackgroundPlayManager.backgroundPlaying) {
                    BgAudioLogger.logEvent(
                        eventName = "bcg_audio_hot_start",
                        aid = aweme.aid,
                        authorId = aweme.authorUid,
                    )
                }
                // Cleanup runs on every foreground return, whether or not background play was
                // active.
                AudioServiceLocator.get().audioPlayerHolder()
                AudioPlayerHolder2.clear()
                manager.sessionState.clear()
                BackgroundPlayManager.backgroundPlaying = false
                BackgroundPlayManager.pendingReturn = false
                BackgroundPlayManager.enterFromPage = null
                BackgroundPlayManager.logger.log("app exit background")
            }
        }
        TraceSection.end("BackgroundPlayManager@d502.observeAppEnterBackground\$backgroundDisposable\$1")
    }
}
