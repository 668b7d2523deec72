/*
 * Runs a TTVideoEngine preview for a card and sends at most one load-performance event, timed from
 * the first time the page is shown. The first show starts the clock, prepares the engine once and
 * starts playback; a later hide or onPause pauses it. prepareIfNeeded asks useNewPlayer for a data
 * source, prepares the engine and registers a PreviewPlayerListener that calls back into
 * onVideoRendered and onEnginePrepared. A status that arrives before the clock starts is held in
 * pendingStatus and sent on the first show. onDestroyView releases the engine and sends status 2
 * if the clock had started and nothing was sent yet.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ttvideoengine.TTVideoEngine

abstract class OnThisDayBasePlayerScene : AbstractCardScene(), OnStateChangedListener, MediaSourceProvider {

    /**
     * Set once the event is sent, after which every reportLoadResult call returns at once.
     */
    var loadReported = false
    val playerController = PreviewPlayerHolder()
    /**
     * Read once, when the scene is built; when true, onActivityCreated shows the jfz view, and a
     * click on it asks previewController to select player 3.
     */
    val useNewPlayerFlag = ConfigValueHolder.setting.value == 2
    // runs once, when the page is first shown
    val lazyInitHolder: Lazy<Unit> = LazyFactory.create {
        // Once this is above -1, reportLoadResult sends the event instead of holding it back.
        startTimeMillis = System.currentTimeMillis()
    }

    /**
     * Holds the status and message that reportLoadResult got while startTimeMillis was still -1;
     * onVisibilityChanged sends it, and loadReported stops it from being sent twice.
     */
    var pendingStatus: Pair<Int, String>? = null
    var previewScene: OnThisDayCardPreviewScene? = null
    var previewController: PreviewController? = null
    /**
     * -1 means the page has not been shown yet.
     */
    var startTimeMillis = -1L
    /**
     * Both onActivityCreated and onVisibilityChanged call prepareIfNeeded, so this flag keeps the
     * engine from being prepared more than once.
     */
    var started = false

    // report prepare load result status with duration
    final override fun reportLoadResult(status: Int, msg: String) {
        if (loadReported) return
        if (startTimeMillis < 0L) {
            pendingStatus = status to msg // kept and sent when the page is first shown
            return
        }
        loadReported = true
        // Example: shown at 1000 ms and prepared at 1450 ms gives a duration of 450.
        val duration = System.currentTimeMillis() - startTimeMillis
        val type = resType
        val url = getUrl()
        val mediaDuration = assetDuration
        val params = EventParamsImpl()
        params.putInt(status, "status")
        params.putLong(duration, "duration")
        params.putString("error_msg", msg)
        params.putString("res_type", type)
        params.putString("url", url)
        // asset_duration is added only when the subclass supplies a value.
        if (mediaDuration != null) {
            params.putInt(mediaDuration, "asset_duration")
        }
        AppLogReporter.report("tools_performance_on_this_day_preview_post_load", params.params)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        previewScene = diContainer?.lookup(null, OnThisDayCardPreviewScene::class.java)
        previewController = diContainer?.get(PreviewController::class.java, null)

        // Local media is checked first, then story, and any other media gets the lz1 text.
        findViewById<TextView>(R.id.za6)?.setText(
            if(forwardMedia?.localMedia != null) {
                requireSceneContext().getString(R.string.lz0)
            } else if (forwardMedia?.isStory == true) {
                requireSceneContext().getString(R.string.lz2)
            } else {
                requireSceneContext().getString(R.string.lz1)
            }
        )
        // Tag 0 prepares at creation; any other tag waits until onVisibilityChanged(true).
        if (placeholderTag == 0) {
            prepareIfNeeded()
        }

        if (useNewPlayerFlag) {
            findViewById<View>(R.id.jfz)?.apply {
                ViewHooks.setViewVisibility(View.VISIBLE, this)
                ViewHooks.bindClickListener(View.OnClickListener {
                    previewController?.selectPlayer(3)
                }, this)
            }
        }
    }

    open fun prepareIfNeeded() {
        if (started) return
        started = true
        // The engine is prepared and the listener registered only when a data source was set;
        // started is already true, so a false result is not retried.
        if (useNewPlayer()) {
            val holder = playerController
            Logger.info(PreviewPlayerLog.TAG, "${holder.engine} prepare ${holder.engine.LLI()}")
            holder.engine.prepare()
            val listener = PreviewPlayerListener(this)
            playerController.engine.LJJIJ(listener)
        }
    }

    // sets the engine's data source, returns whether one was set
    open fun useNewPlayer(): Boolean {
        // Only the first play address is used, passed with its hash key and the source VID.
        val playAddressList = forwardMedia?.video?.playAddressList ?: return false
        if (playAddressList.isEmpty()) return false
        playerController.engine.LJLLLL(
                CollectionUtils.first(playAddressList),
                HashUtils.hashKey(CollectionUtils.first(playAddressList)),
                forwardMedia?.video?.sourceVID)
        return true
    }

    // plays the media's music along with the video when it can be used, otherwise stops it
    open fun cancelStyleAnimation() {
        val holder = playerController
        val music: MusicBuzModel? = forwardMedia?.let { ForwardMusicResolver.resolve(it).music }
        // Music is applied only when it resolves, is available and has its sound turned on.
        if (MusicAvailability.isAvailable(music) && music != null && music.enableMusicSound) {
            holder.music = music
            holder.engine.LJJLJ(holder.musicSyncListener)
            val engine = holder.engine
            holder.musicSyncListener.sync(engine, engine.LJIILJJIL())
            return
        }
        // In every other case the music is cleared and the sync listener removed, so the video
        // plays without it.
        holder.music = null
        holder.engine.LLD(holder.musicSyncListener)
        holder.lazyMusicPlayer.value.stop()
        holder.lazyMusicPlayer.value.release()
    }

    open fun onVideoRendered() {
    }

    // called when onEnginePrepared
    open fun onEnginePrepared(engine: TTVideoEngine?) {
    }

    // plays the preview while the scene is visible
    open fun onPreviewStop() {
        // Because of this check, a resume or a state change never starts playback on a hidden
        // card.
        if (isVisible) {
            playerController.playControl()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val holder = playerController
        Logger.info(PreviewPlayerLog.TAG, "${holder.engine} release")
        holder.engine.release()
        // Teardown sends status 2 only if the clock started and no status has been sent yet.
        if (startTimeMillis > 0L) {
            reportLoadResult(2, "")
        }
    }

    final override fun onPause() {
        super.onPause()
        playerController.pause()
        playerController.engine.LLILZIL(0, null)
    }

    final override fun onResume() {
        super.onResume()
        onPreviewStop()
    }

    override fun onStateChanged(changed: Boolean) {
        // True pauses playback; false resumes it, but only while the card is visible.
        if (changed) {
            playerController.pause()
            return
        }
        onPreviewStop()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            // Reading the value starts the clock on the first show, before the held status is
            // sent, so that status goes out instead of being held again.
            lazyInitHolder.value
            prepareIfNeeded()
            // For a held status, the duration is measured from this first show, not from when the
            // status arrived.
            if (pendingStatus != null) {
                reportLoadResult(pendingStatus!!.first, pendingStatus!!.second)
            }
            onPreviewStop()
        } else {
            playerController.pause()
            playerController.engine.LLILZIL(0, null)
        }
    }
}
