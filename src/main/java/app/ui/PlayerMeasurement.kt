/*
 * Passes one player source's events to measurement observers. setPlayer registers this object as
 * the delegate's playerEvents, so the player's callbacks arrive through the notify methods. Each
 * notify method calls every observer on mainHandler's thread: directly when already there,
 * otherwise by posting. Ad shown and click events first resolve a key through measIdResolver and
 * are dropped on null. Position queries read the delegate's player on each call, and release only
 * clears observers.
 */
package app.ui

import android.os.Looper
import com.ss.android.ugc.aweme.commercialize.ams.di.MeasurementDependencyModules
import com.ss.android.ugc.aweme.feed.model.Aweme

class PlayerMeasurement(private val playerSourceDelegate: PlayerSourceDelegate, private val measIdResolver: MeasIdResolver) : BaseMeasurement<Aweme>(null), PlayerEvents {

    /**
     * Both copied from the delegate once, at construction.
     */
    override val providerId: String = playerSourceDelegate.providerId
    override val eventType: String = playerSourceDelegate.eventType

    companion object {
        const val defaultCode = 0
    }

    fun setPlayer() {
        playerSourceDelegate.playerEvents = this
    }

    override fun release() {
        AdDispatcher.logInfo(this, null) { "componentDestroy release ${providerId}" }
        observers.clear()
    }

    override val playerSourceId: String
        get() = playerSourceDelegate.player.sourceId ?: "undefined"

    override val position: Long
        get() = playerSourceDelegate.player.currentPosition

    override val isPlaying: Boolean
        get() = playerSourceDelegate.player.isPlaying


    /**
     * Example: player gives 0 for key "a" while source "a" is at 5000, so 5000 is returned; if
     * source "b" is playing, the 0 is returned unchanged.
     */
    override fun getPlayedPosition(playerKey: String): Long {
        val result = playerSourceDelegate.player.getPlayedPosition(playerKey)
        var position = result
        AdDispatcher.logError(this, null) { "result:$result, key:$playerKey" }
        if (position <= 0L) {
            // Fall back to the current position when the key belongs to the source now playing
            val (playedSid, playedPosition) = playerSourceId to this.position
            AdDispatcher.logError(this, null) { "playedSid:$playedSid, playedPosition:$playedPosition" }
            if (playedSid == playerKey) {
                position = playedPosition
            }
        }
        return position
    }

    override fun notifyPlayEvent(playerKey: String?) {
        playerKey ?: return
        // Posted deliveries run later on the looper, after this method has returned to its caller.
        if (Looper.myLooper() == mainHandler.looper) {
            observers.values.forEach { observer -> observer.onPlayEvent(eventType, playerKey) }
        } else {
            mainHandler.post {
                observers.values.forEach { observer -> observer.onPlayEvent(eventType, playerKey) }
            }
        }
    }

    /**
     * Not part of PlayerEvents; notifyAdClicked calls it before reporting the click.
     */
    fun notifyPlayStop(playerKey: String?) {
        playerKey ?: return
        val debug = MeasurementDependencyModules.instance.settings.isDebug

        if (Looper.myLooper() == mainHandler.looper) {
            observers.values.forEach { observer -> observer.onPlayStop(eventType, playerKey) }
        } else {
            mainHandler.post {
                observers.values.forEach { observer -> observer.onPlayStop(eventType, playerKey) }
            }
        }
    }

    override fun notifyVideoEnd(playerKey: String?) {
        playerKey ?: return
        if (Looper.myLooper() == mainHandler.looper) {
            observers.values.forEach { observer -> observer.onVideoEnd(eventType, playerKey) }
        } else {
            mainHandler.post {
                observers.values.forEach { observer -> observer.onVideoEnd(eventType, playerKey) }
            }
        }
    }

    override fun notifyAdShown(aweme: Aweme, trigger: Map<String, Any>) {
        // The key is resolved on the calling thread; only observer delivery moves to the main
        // thread.
        val key = measIdResolver.resolveKey(aweme, eventType)
        if (key != null) {
            val debug = MeasurementDependencyModules.instance.settings.isDebug

            if (Looper.myLooper() == mainHandler.looper) {
                observers.values.forEach { observer -> observer.onAdShown(key, eventType, trigger) }
            } else {
                mainHandler.post {
                    observers.values.forEach { observer -> observer.onAdShown(key, eventType, trigger) }
                }
            }
        }
    }

    override fun notifyAdClicked(aweme: Aweme, clickCtx: Map<String, Any>) {
        // Off the main thread, the stop is posted before the click, so the handler queue runs it
        // first; a null aid sends no stop.
        if (Looper.myLooper() == mainHandler.looper) {
            notifyPlayStop(aweme.aid)
        } else {
            mainHandler.post { notifyPlayStop(aweme.aid) }
        }

        val key = measIdResolver.resolveKey(aweme, eventType)
        if (key != null) {
            val debug = MeasurementDependencyModules.instance.settings.isDebug

            if (Looper.myLooper() == mainHandler.looper) {
                observers.values.forEach { observer -> observer.onAdClicked(key, eventType, clickCtx) }
            } else {
                mainHandler.post {
                    observers.values.forEach { observer -> observer.onAdClicked(key, eventType, clickCtx) }
                }
            }
        }
    }
}
