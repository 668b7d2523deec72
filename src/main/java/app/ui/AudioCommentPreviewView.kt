/*
 * Shows one audio comment as a compact player with a waveform bar, a time label and a three-state
 * icon flipper. bindAudioModel stores the model and its context, sizes and fills the waveform,
 * derives the play id and mirrors the shared player's state when that id is already cached.
 * onTouchEvent turns a short tap into a play, pause or resume call, or asks the shared player to
 * prepare uncached audio. Observers registered in startObserving stay attached to the shared
 * player's LiveData until stopObserving, and progress is polled by one coroutine job at a time in
 * the bound scope. reportPlayEvent builds a play-time analytics event from the bound context.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ViewFlipper
import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.AudioCommentModel
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.model.enterMethod
import com.ss.android.ugc.aweme.comment.model.getPlayId
import com.ss.android.ugc.tiktok.lite.R
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AudioPlayer
import app.lambda.AudioObserver
import app.lambda.LongPressRunnable
import app.lambda.PendingClickRunnable

/**
 * 音频评论预览视图
 *
 * 提供轻量级的播放预览功能
 * - 支持点击播放/暂停
 * - 显示播放进度条
 * - 与全局播放器状态同步
 */
class AudioCommentPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Every instance of this view talks to the same singleton, so cached ids and player state are
     * shared across views, not kept per view.
     */
    private val audioPlayer by lazy { AudioPlayerHolder }
    private val TAG = "AudioPlaybackPreviewViewTAG"

    // 协程scope
    private var scope: CoroutineScope? = null

    // UI组件
    private var timeText: TuxTextView? = null
    private var waveView: BarProgressView? = null
    private var controlView: View? = null
    /**
     * Children are picked by showState: 0 when neither playing nor loading, 1 when playing, 2 when
     * loading.
     */
    private var stateFlipper: ViewFlipper? = null

    // 播放状态
    var audioModel: AudioCommentModel? = null
    /**
     * The progress polling job; it is cancelled before a new one starts and when this view's audio
     * stops.
     */
    private var job: Job? = null
    /**
     * Guards startObserving so that each observer is registered at most once between calls to
     * stopObserving.
     */
    private var isObserving = false

    // 长按检测相关
    private var isLongPressTriggered = false
    /**
     * Both runnables are posted here on the main thread and removed on up and cancel, so neither
     * can fire after the gesture ends.
     */
    private val touchHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * The system long-press delay in milliseconds, used as the delay of the pending-click
     * runnable.
     */
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()
    private val longPressRunnable = LongPressRunnable(this,22)
    private val pendingClickRunnable = PendingClickRunnable(this, 24)
    // 长按背景相关
    private var savedBackground: Drawable? = null

    // 回调函数
    private var callback: (() -> Unit)? = null
    @JvmField
    var onClickListener: OnClickListener? = null
    /**
     * Row whose background is put back from savedBackground on up or cancel.
     */
    var cellItemView: View? = null

    private var commentContextSource : CommentContextSource? = null
    private var comment: Comment? = null
    /**
     * Key for every player call; bindAudioModel sets it from playerId, or derives it from the
     * model when playerId is empty.
     */
    private var playId: String = ""
    private var actionType: String = ""

    // 播放状态监听器
    private  val playStateObserver = AudioObserver(this,4)

    // 音量变化监听器
    private val volumeObserver = AudioObserver(this,5)

    /**
     * Child views are nullable and always used through safe calls, so a missing id only disables
     * that part of the view.
     */
    init {
        View.inflate(context, R.layout.ae4, this)
        findViewById<View>(R.id.cbn)
        timeText = findViewById<TuxTextView>(R.id.yi0)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
        waveView = findViewById(R.id.wave_view_audio_preview)
        controlView = findViewById(R.id.dz1)
        stateFlipper = findViewById(R.id.dyz)
    }

    /**
     * 处理触摸事件
     * 实现长按变色和单击播放功能
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Reset on every down, so whether up counts as a click depends only on this
                // gesture.
                isLongPressTriggered = false

                // 延迟触发长按效果
                ViewUtils5.postDelayed(70L,touchHandler,longPressRunnable)
                // 延迟显示pending效果
                ViewUtils5.postDelayed(longPressTimeout,touchHandler,pendingClickRunnable)
                // Consuming down is what makes this view receive the matching up or cancel.
                return true
            }
            MotionEvent.ACTION_UP -> {
                touchHandler.removeCallbacks(longPressRunnable)
                touchHandler.removeCallbacks(pendingClickRunnable)

                // 恢复原始背景
                savedBackground?.let { originalBackground ->
                    cellItemView?.background = originalBackground
                }
                savedBackground = null

                // A tap plays only when isLongPressTriggered is still false at up.
                if (!isLongPressTriggered) {
                    onClickListener?.onClick(this@AudioCommentPreviewView)
                    audioModel?.let { model ->
                        val currentId = playId
                        // For a cached id, the player's global state picks the call: Playing leads
                        // to play with the click_pause_btn action, Paused leads to stop, and any
                        // other state leads to resume.
                        if(audioPlayer.isCached(playId)){
                            // 音频已缓存，暂停/恢复/停止
                            val state = audioPlayer.getPlayerState().value
                            if(state is AudioPlayer.PlayerState.Playing){
                                audioPlayer.play(currentId, "click_pause_btn")
                            }else if(state is AudioPlayer.PlayerState.Paused){
                                audioPlayer.stop(currentId)
                            }else {
                                audioPlayer.resume(currentId,null)
                            }
                        } else {
                            // 索取音频
                            startObserving()
                            // Observers go on before prepareComment, so this view is already
                            // listening when the prepared audio's state changes arrive.
                            audioPlayer.prepareComment(currentId, model)
                        }
                    } ?: run {
                        Logger.w(TAG, "togglePlayback called but audioModel is null")
                    }
                }
                return true
            }
            // Cancel restores the background like up does but never counts as a click.
            MotionEvent.ACTION_CANCEL -> {
                touchHandler.removeCallbacks(longPressRunnable)
                touchHandler.removeCallbacks(pendingClickRunnable)

                // 恢复原始背景
                savedBackground?.let { originalBackground ->
                    cellItemView?.background = originalBackground
                }
                savedBackground = null
            }
        }
        // All other actions, moves included, are also reported as handled.
        return true
    }

    /**
     * 停止观察者
     */
    fun stopObserving() {
        isObserving = false
        // observeForever observers stay attached regardless of any lifecycle, so only these
        // removals detach this view from the shared player.
        audioPlayer.getPlayerState().removeObserver(playStateObserver)
        audioPlayer.volumeLiveData.removeObserver(volumeObserver)
    }

    /**
     * 开始观察者
     */
    fun startObserving() {
        // Only the first call after a stop registers observers; repeated calls are no-ops apart
        // from the flag.
        if (!isObserving) {
            isPlayingDisplayed = true
            audioPlayer.getPlayerState().observeForever(playStateObserver)
            audioPlayer.volumeLiveData.observeForever(volumeObserver)
        }
        isObserving = true
    }

    /**
     * 同步当前播放进度
     */
    fun pauseAudio(id: String) {
        // Only a cached id is synced; the position read is the player's current one, not one
        // looked up by id.
        if (audioPlayer.isCached(id)) {
            val currentPosition = audioPlayer.getCurrentPosition4()
            audioPlayer.getProgress(id)
            updateProgress(currentPosition.toLong())
        }
    }

    /**
     * 音频播放停止回调
     */
    fun onAudioStopped(id : String) {
        // Stop events for other ids are ignored, because all previews share one player.
        if(playId == id) {
            showState(false, false)
            job?.cancel()
            stopObserving()
            // A full bar and the total duration restore the look that bindAudioModel sets.
            waveView?.setProgress(1f)
            audioModel?.let { model ->
                timeText?.text = formatTime(model.totalDurationMillis,true)
            }
        }
    }

    /**
     * 开始进度更新
     */
    fun startProgressUpdates(id : String) {
        // Cancelling first keeps a single updater alive; with no bound scope, launch is skipped
        // and job becomes null.
        job?.cancel()
        job = scope?.launch { AudioProgressUpdater(id,this@AudioCommentPreviewView) }
    }

    fun updateProgress(dt : Long) {
        audioModel?.let {
            // Bar progress comes from the player by playId, while the text shows the elapsed time
            // passed in.
            waveView?.setProgress(audioPlayer.getProgress(playId))
            if (audioPlayer.getDuration4(playId) > 0) {
                audioPlayer.getDuration4(playId)
            }
            // Elapsed time is not rounded, so 12,600 ms shows 00:12.
            timeText?.text = formatTime(dt,false)
        }
    }

    fun formatTime(durationMillis: Long,isDurationTime :Boolean): String {
        // Durations get 500 ms added so they round to the nearest second, and every value is
        // capped at 60,000 ms. For example, a duration of 12,600 ms becomes 13,100, shown as
        // 00:13, and 65,300 ms is capped to 60,000, shown as 01:00.
        val remainingTime = (durationMillis + if (isDurationTime) 500 else 0).coerceAtMost(60000L)
        val totalSeconds = remainingTime / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        // Both parts use two-digit locale formatting; if formatting throws, the bare number is
        // used with no padding, as in 0:5.
        val minutesText = try {
            minutesFormater.format(minutes.toInt())
        } catch (e: Exception) {
            minutes.toInt().toString()
        }
        val secondsText = try {
            secondsFormater.format(seconds.toInt())
        } catch (e: Exception) {
            seconds.toInt().toString()
        }
        return "$minutesText:$secondsText"
    }

    /**
     * Loading wins over playing: showState(true, true) shows child 2.
     */
    fun showState(isPlaying: Boolean, isLoading: Boolean) {
        if (isLoading) {
            stateFlipper?.displayedChild = 2

        } else if (isPlaying) {
            stateFlipper?.displayedChild = 1
            return
        } else {
            stateFlipper?.displayedChild = 0
            return
        }
    }

    private var isPlayingDisplayed = true
    /**
     * Created once per view on first use, with the locale that is current at that moment.
     */
    private val minutesFormater by lazy { NumberFormat.getInstance(Locale.getDefault()).apply { minimumIntegerDigits = 2 } }
    private val secondsFormater by lazy { NumberFormat.getInstance(Locale.getDefault()).apply { minimumIntegerDigits = 2 } }

    fun reportPlayEvent(duration: Long?,reason: String,stopReason: String) {
        val volume = CommentAudioUtils.getCurrentVolume()
        // The played duration is capped at the total: 9,000 ms played against 8,000 ms total
        // reports 8,000. A null duration counts as 0 in the comparison and is reported as null.
        val duration = if((duration ?: 0L) > (audioModel?.totalDurationMillis ?: 0L)) { audioModel?.totalDurationMillis } else {duration}
        val eventNameAuthorId = "ttinter_audio_comment_play_time"
        val aweme = commentContextSource?.aweme()
        val enterFrom = commentContextSource?.enterFrom()
        val enterMethod = commentContextSource?.enterMethod()
        val actionType = actionType
        val commentDuration : Long? = audioModel?.totalDurationMillis
        // The mean of the waveform samples, or null when the model has no waveform.
        val commentVolume : Float? = audioModel?.waveformData?.let { it.average().toFloat() }
        val comment = comment
        val commentIndex = commentIndex
        val oriLoudness = audioModel?.videoModelStruct?.volume?.loudness
        val oriPeak = audioModel?.videoModelStruct?.volume?.peak

        // Nothing is reported when the context source yields no aweme.
        if(aweme != null) {
            EventParams().let { params ->
                params.putSanitized("event_page",enterFrom)
                params.putSanitized("enter_from",enterFrom)
                params.putSanitized("enter_method",enterMethod)
                params.putSanitized("group_id",aweme.aid)
                params.putSanitized("author_id",aweme.author?.uid)
                params.putInt(FollowStatusHelper.getFollowStatus(aweme.author),"follow_status")
                params.putSanitized("story_type",if(StoryFeedHelper.isStoryItem(aweme)) "story" else "post")
                val commentCount = aweme.statistics?.commentCount ?: 0L
                // The value is 1 only when the comment count is zero or missing.
                params.putInt(if(commentCount > 0) 0 else 1,"is_zero_comment")
                params.putSanitized("action_type",actionType)
                params.putSanitized("play_reason",reason)
                params.putSanitized("stop_reason",stopReason)
                params.putObject(duration,"audio_play_duration")
                params.putObject(volume,"audio_play_volume")
                params.putObject(commentDuration,"audio_duration")
                params.putObject(commentVolume,"audio_volume")
                if(comment != null) {
                    params.putString("comment_id",comment.cid)
                    params.putInt(FollowStatusHelper.getFollowStatus(comment.getUser()),"follow_status_to_user")
                }
                // -1 means no index was bound, so the key is left out.
                if(commentIndex != -1) {
                    params.putInt(commentIndex,"comment_index")
                }
                // The peak is sent only together with the loudness.
                oriLoudness?.let {
                    params.putDouble(it,"audio_ori_loudness")
                    params.putObject(oriPeak,"audio_ori_peak_loudness")
                }
                FollowStatusHelper.addAwemeParams(aweme, params)

                EventReporter41.trackEvent(params,eventNameAuthorId)
            }
        }
    }
    /**
     * The default -1 matches bindAudioModel's default, which suppresses comment_index.
     */
    private var commentIndex : Int = -1

    /**
     * Overwrites every per-comment field and resets the waveform before syncing with the player,
     * so it must run on each reuse of the view.
     */
    fun bindAudioModel(
        model: AudioCommentModel,
        scope: LifecycleCoroutineScope,
        source: CommentContextSource,
        actionType: String,
        comment: Comment? = null,
        playerId: String = "",
        commentIndex: Int = -1,
        maxWaveWidth: Int = 0,
        listener: OnClickListener? = null
    ) {
        this.audioModel = model
        this.scope = scope
        onClickListener = listener
        commentContextSource = source
        this.actionType = actionType
        this.comment = comment
        this.commentIndex = commentIndex

        // 重置 UI 状态到初始值
        waveView?.setProgress(1f) // 重置进度条

        // 设置波形图宽度和相关参数
        val layoutParams = waveView?.layoutParams

        // 按时长计算波形图宽度，超出 maxWaveWidth - 93dp 时取该值
        val wavWidth = DimensionUtils2.convert((DpConverter2.convert(93)))
        // With the default maxWaveWidth of 0 this is negative, so the clamp below is skipped and
        // the width is always minWidth.
        val calculateWidth = maxWaveWidth - wavWidth

        val minWidth:Int = (BarProgressView.BAR_SPACING * CommentAudioUtils.getTimeBucket(model.totalDurationMillis)).toInt()
        var barCount = CommentAudioUtils.getTimeBucket(model.totalDurationMillis).toInt()
        val maxBarCount: Int = (calculateWidth /BarProgressView.BAR_SPACING).toInt()
        // Example: a bucket of 30 needs 30 spacings; if calculateWidth fits only 20, the width
        // becomes calculateWidth and barCount becomes 20, from integer division by the spacing.
        if (minWidth > calculateWidth && calculateWidth > 0) {
            layoutParams?.width = calculateWidth
            barCount = maxBarCount
        } else {
            layoutParams?.width = minWidth
        }
        waveView?.requestLayout()
        waveView?.apply {
            // 重置波形图状态，确保每次都从初始状态开始
            this.values.clear()
            // The !! requires non-null waveformData; binding a model without it throws here.
            this.values.addAll(model.waveformData!!)
            this.barCount =barCount
            // Cleared along with values, so nothing from the previously bound comment remains
            // before the redraw.
            this.processedValues.clear()
            invalidate() // 强制重绘波形图
        }

        // An explicit playerId takes precedence over the id derived from the model.
        playId = if (playerId.isNotEmpty()) playerId else {
            getPlayId(audioModel!!)
        }
        // 设置总时长显示
        audioModel?.let { timeText?.text = formatTime(it.totalDurationMillis,true) }
        showState(false,false)
        // Observers attach on every bind; the isObserving guard prevents duplicates.
        startObserving()
        // An uncached id keeps the idle state set above; otherwise the player's single global
        // state is mirrored.
        if(audioPlayer.isCached(playId)) {
            // 同步全局播放器的播放状态
            when(audioPlayer.getPlayerState().value) {
                is AudioPlayer.PlayerState.Playing -> {
                    showState(true,false)
                    pauseAudio(playId)
                    startProgressUpdates(playId)
                }
                is AudioPlayer.PlayerState.Preparing -> {
                    // Preparing shows the loading child but still syncs progress and starts the
                    // updater.
                    showState(true,true)
                    pauseAudio(playId)
                    startProgressUpdates(playId)
                }
                is AudioPlayer.PlayerState.Paused -> {
                    // Paused syncs the time once and starts no updater.
                    showState(false,false)
                    pauseAudio(playId)
                }
                else -> {
                    showState(false,false)
                }
            }

        }
    }
}
