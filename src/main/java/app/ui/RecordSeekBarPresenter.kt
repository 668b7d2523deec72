/*
 * Tracks the audio dub segment being recorded against a draft's timeline and reports it through
 * two event channels. prepareSeekPoint fixes the segment start from a stored position or the
 * player. advanceSeekPoint grows the selector's last point while recording. finishRecording closes
 * the segment and hands its start, end and WAV path to a RecordingTask run through Task6.
 * currentPoint is the shared state: setSeekPoint edits or clears it, and submitRecording reads it
 * with 0 and duration as fallbacks.
 */
package app.ui

import com.bytedance.bpea.basics.Cert
import com.ss.android.ugc.aweme.audiorecord.Point
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.vesdk.VEException
import java.util.Stack

/**
 *
 * 录制时差值Presenter
 */
class RecordSeekBarPresenter(xan: EditPreviewController) : SeekPresenter {
    @JvmField
    val viewModel: EditPreviewController = xan
    @JvmField
    var duration = 1
    @JvmField
    val player: DraftSession?
    @JvmField
    var seekController: app.ui.PointSelector? = null
    @JvmField
    var currentPoint: Point? = null
    override fun advanceSeekPoint(): Point? {
        val selector: app.ui.PointSelector = seekController ?: return null
        val lastPoint = selector.lastPoint() ?: return null
        val headX = lastPoint.x
        // Extends the selector's last point by 100, clamped to duration; for example y 9950 with
        // duration 10000 becomes 10000 rather than 10050.
        lastPoint.y = lastPoint.y + 100
        if (lastPoint.y > duration) {
            lastPoint.y = duration
        }
        // Both arguments are null, so this drops currentPoint entirely rather than editing it.
        setSeekPoint(null, null)
        // Listeners receive the segment start paired with the full duration.
        seekPointEvent.send(Pair<Int, Int>(Integer.valueOf(lastPoint.x), Integer.valueOf(duration)))
        pausedEvent.send(false)
        return lastPoint
    }

    override fun onRecordStart() {
        pausedEvent.send(true)
    }

    override fun prepareSeekPoint() {
        player ?: return
        // A pending point is re-resolved by the selector at its end position; a missing selector
        // or a null result ends in the IllegalArgumentException below.
        currentPoint?.let {
            val selector: app.ui.PointSelector? = seekController
            currentPoint = selector?.pointAt(it.y)
            val log = StringBuilderUtils.newStringBuilder().append("prepareSeekBarWhenRecording1 setPoint-->start:").append(currentPoint?.y).append(" nowPosition:").append(position)
            val currentPoint2: Point? = currentPoint
            if (currentPoint2 != null) {
                StringBuilderUtils.log(log)
                seekPointEvent.send(Pair<Int, Int>(Integer.valueOf(currentPoint2.y), Integer.valueOf(duration)))
                return
            }
            throw IllegalArgumentException("Required value was null.")
        }
        // position is used only when set (not -1) and below duration; otherwise the player's live
        // position is read, so position 12000 with duration 10000 falls back to the player.
        var pos = if (position != -1L && position < duration) position.toInt() else player.currentPosition()
        // Positions under 50 snap to 0, so a start a few units past the beginning is treated as
        // the beginning.
        if (pos < 50) {
            pos = 0
        }
        val selector: app.ui.PointSelector? = seekController
        currentPoint = selector?.pointAt(pos)
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("prepareSeekBarWhenRecording2 setPoint-->start:").append(pos).append(" nowPosition:").append(position))
    }

    override fun getPointStack(): Stack<Point>? {
        val seekControllerStack: Stack<Point>? = seekController?.getStack()
        // Never null: callers get an empty Stack when no selector is attached.
        return seekControllerStack ?: Stack()
    }

    override fun onPlayingChanged(z: Boolean) {
        if (!z) {
            pausedEvent.send(false)
        }
    }

    /**
     * num replaces x and num2 replaces y of the current point; passing both as null discards the
     * point instead.
     */
    fun setSeekPoint(num: Int?, num2: Int?) {
        if (num != null) {
            currentPoint?.x = num.toInt()
        }
        if (num2 != null) {
            currentPoint?.y = num2.toInt()
        }
        if (num == null && num2 == null) {
            currentPoint = null
        }
    }

    override fun finishRecording(
        targetPosition: Int,
        immediate: Boolean,
        recorder: AudioRecorderWrapper?,
        cert: Cert,
        model: VideoPublishEditModel
    ) {
        val rec: AudioRecorderWrapper = recorder ?: return
        // An immediate stop ends the segment at the full duration and submits at once; otherwise
        // stopping, the optional end override and submission all run inside the block given to
        // EventBus2.post.
        if (immediate) {
            currentPoint?.y = duration
            StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("pauseSeekBar1-->curPoint?.y:").append(currentPoint?.y))
            rec.stopRecording(cert)
            submitRecording(rec, model)
        } else {
            EventBus2.post {
                rec.stopRecording(cert)
                if (targetPosition != -1) {
                    setSeekPoint(null, targetPosition)
                }
                submitRecording(rec, model)
            }
        }
    }

    private fun submitRecording(rec: AudioRecorderWrapper, model: VideoPublishEditModel) {
        val filePath: String
        // A VEException or NullPointerException while reading the WAV path yields an empty path
        // instead of aborting the submission.
        filePath = try {
            rec.audioRecord.wavFilePath
        } catch (e: VEException) {
            ""
        } catch (e: NullPointerException) {
            ""
        }
        val start = currentPoint?.x?.toLong() ?: 0L
        val end = currentPoint?.y?.toLong() ?: duration.toLong()
        // Only a positive span is submitted: x 2000 and y 5000 start a RecordingTask, while equal
        // values are logged as a quick click and dropped; the task receives end before start.
        if (end > start) {
            Task6.execute(app.ui.RecordingTask(this, model, filePath, end, start))
        } else {
            val log = StringBuilderUtils.newStringBuilder().append("quick click").append(" from ").append(start).append(" to ").append(end)
            StringBuilderUtils.log(log)
        }
    }

    override fun updatePositionValue() {
    }

    @JvmField
    var position = -1L
    @JvmField
    val seekPointEvent: EventChannel<Pair<Int, Int>> = EventChannel()
    @JvmField
    val pausedEvent: EventChannel<Boolean> = EventChannel()

    init {
        // The session is read once here; if it is absent, duration keeps its default of 1.
        player = xan.draftLiveData().value as DraftSession?
        player?.let {
            duration = it.duration
        }
    }
}
