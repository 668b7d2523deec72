/*
 * Drives the seek bar during audio dub recording through live data, an animator and two progress
 * controllers, and writes the finished take into the draft editor. The draft session taken from
 * the API at construction supplies the duration and current position. prepareSeekPoint sets
 * currentPoint, and advanceSeekPoint extends the selector's last point and broadcasts progress as
 * a fraction of duration. finishRecording stops the recorder, settles the segment end, adds a DUB
 * slot for the recorded span and then commits it in the selector. onRecordStart and stopAnimation
 * switch the recording state and the update animator together.
 */
package app.ui

import android.animation.ValueAnimator
import androidx.lifecycle.MutableLiveData
import com.bytedance.bpea.basics.Cert
import com.ss.android.ugc.aweme.audiorecord.Point
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.vesdk.VEException
import java.util.Stack

/**
 *
 * 录制时差值Presenter
 */
class RecordSeekPresenter(xwb: EditPreviewApi) : SeekPresenter {
    @JvmField
    val viewModel: EditPreviewController
    @JvmField
    val updateAnimator: ValueAnimator
    @JvmField
    val positionHolder: app.ui.LazyValue
    @JvmField
    val pointUpdater: app.ui.TimeSeekListener
    @JvmField
    var duration = 1
    @JvmField
    val draftSession: DraftSession?
    @JvmField
    var seekController: app.ui.PointSelector? = null
    @JvmField
    var secondarySeekController: app.ui.ProgressListener20? = null
    @JvmField
    var currentPoint: Point? = null
    @JvmField
    val stateLiveData: MutableLiveData<app.ui.CollageStateFactory>
    @JvmField
    var isSeeking = false
    override fun advanceSeekPoint(): Point? {
        val selector: app.ui.PointSelector = seekController ?: return null
        val lastPoint = selector.lastPoint() ?: return null
        // Progress comes from the start x before the end is extended; x 3000 over duration 10000
        // gives 0.3.
        val progress = lastPoint.x.toFloat() / duration
        lastPoint.y = lastPoint.y + 100
        if (lastPoint.y > duration) {
            lastPoint.y = duration
        }
        // The same fraction goes to the time listener and to both controllers so they stay in
        // step.
        pointUpdater.onSeek(progress, true)
        seekController?.onProgress(progress)
        secondarySeekController?.onProgress(progress)
        return lastPoint
    }

    override fun onRecordStart() {
        stateLiveData.value = app.ui.CollageStateFactory.started()
        // The animator drives a listener only if startUpdateAnimation has attached one.
        updateAnimator.start()
    }

    override fun prepareSeekPoint() {
        val session: DraftSession = draftSession ?: return
        val selector: app.ui.PointSelector = seekController ?: return
        // An existing point is re-resolved at its end and the state reports seeking there;
        // otherwise a new point is built at the session position, with values under 50 snapped to
        // 0.
        val cur = currentPoint
        if (cur != null) {
            stateLiveData.value = app.ui.CollageStateFactory.seekingAt(cur.y)
            currentPoint = selector.pointAt(cur.y)
        } else {
            var clamped = session.currentPosition()
            if (clamped < 50) {
                clamped = 0
            }
            currentPoint = selector.pointAt(clamped)
        }
    }

    override fun getPointStack(): Stack<Point>? {
        // Returns null when no selector is attached.
        return seekController?.stack
    }

    override fun updatePositionValue() {
        val cur = currentPoint ?: return
        // Publishes the segment end rather than its start; nothing is published when there is no
        // point.
        positionLiveData.value = cur.y.toLong()
    }

    fun stopAnimation() {
        stateLiveData.value = app.ui.CollageStateFactory.idle()
        updateAnimator.cancel()
    }

    /**
     * The backing MutableLiveData is built on first read through positionHolder and cast back on
     * every access.
     */
    val positionLiveData: MutableLiveData<Long>
        get() = positionHolder.value as MutableLiveData<Long>

    fun resetSeekPoint() {
        // Moves the time listener and both controllers back to progress 0 without touching
        // currentPoint.
        pointUpdater.onSeek(0f, true)
        seekController?.onProgress(0f)
        secondarySeekController?.onProgress(0f)
    }

    override fun onPlayingChanged(z: Boolean) {
        if (!z) {
            stateLiveData.value = app.ui.CollageStateFactory.idle()
        }
        // Whatever the playing flag, the session is reset and its current position is republished.
        draftSession?.let {
            it.reset()
            positionLiveData.value = it.currentPosition().toLong()
        }
    }

    fun startUpdateAnimation(
        onProgress: Function1<Float, Unit?>,
        onStart: Function0<Unit?>,
        onEnd: Function0<Unit?>,
        onCancel: Function0<Unit?>
    ) {
        // Removing earlier listeners keeps one PlaybackAnimatorListener per call; a repeat count
        // of -1 is ValueAnimator.INFINITE, so the 1000 ms cycle repeats until stopAnimation
        // cancels it.
        updateAnimator.removeAllUpdateListeners()
        updateAnimator.duration = 1000L
        updateAnimator.repeatCount = -1
        updateAnimator.addUpdateListener(
            PlaybackAnimatorListener(this, onStart, onProgress, onEnd, onCancel)
        )
    }

    override fun finishRecording(
        targetPosition: Int,
        immediate: Boolean,
        recorder: AudioRecorderWrapper?,
        cert: Cert,
        model: VideoPublishEditModel
    ) {
        val rec: AudioRecorderWrapper = recorder ?: return
        var resolvedPos = targetPosition
        // An immediate stop closes the segment at duration; otherwise the end becomes
        // targetPosition, or the session position when it is -1 (0 without a session), and the
        // state and controllers move there.
        if (immediate) {
            currentPoint?.y = duration
            rec.stopRecording(cert)
        } else {
            rec.stopRecording(cert)
            val currentPos = draftSession?.currentPosition() ?: 0
            if (resolvedPos == -1) {
                resolvedPos = currentPos
            }
            currentPoint?.y = resolvedPos
            stateLiveData.value = app.ui.CollageStateFactory.seekingAt(resolvedPos)
            seekController?.onProgress(resolvedPos.toFloat() / duration)
            secondarySeekController?.onProgress(resolvedPos.toFloat() / duration)
        }
        val filePath: String
        // Failing to read the WAV path leaves an empty path instead of throwing.
        filePath = try {
            rec.audioRecord.wavFilePath
        } catch (e: VEException) {
            ""
        } catch (e: NullPointerException) {
            ""
        }
        val segStart = currentPoint?.x?.toLong() ?: 0L
        val segEnd = currentPoint?.y?.toLong() ?: duration.toLong()
        // A positive span becomes a DUB slot at offset 0 covering the source range from start to
        // end; x 2000 and end 6500 give duration 4500. Volume falls back to 1 when the model has
        // no recorder parameter.
        if (segEnd > segStart) {
            draftSession?.let {
                EditorResolver.resolve(it)?.editor?.run {
                    val seg = SlotRef(AudioFilterType.DUB)
                    seg.path = filePath
                    seg.offset = 0L
                    seg.duration = segEnd - segStart
                    seg.sourceStart = segStart
                    seg.sourceEnd = segEnd
                    seg.volume = model.veAudioRecorderParam?.recordVolume ?: 1f
                    DubTrackHelper.addRecordAudio(this, seg, model)
                }
            }
            // The selector commits the segment only after the audio has been handed to the editor.
            seekController?.commitSegment()
            return
        }
        seekController?.lastPoint()
    }

    init {
        viewModel = xwb
        // The animator that drives the progress callbacks; its listener and timing are set later
        // by startUpdateAnimation.
        updateAnimator = ValueAnimator.ofInt(1, 10)
        stateLiveData = xwb.recordStateLiveData()
        // Position live data is only created on first access
        positionHolder = app.ui.LazyFactory.create { MutableLiveData<Long>() }
        draftSession = xwb.draftLiveData().value as DraftSession?
        if (draftSession != null) {
            duration = draftSession.duration
        }
        // Created last, after duration is known, and given this presenter.
        pointUpdater = app.ui.TimeSeekListener(this)
    }
}
