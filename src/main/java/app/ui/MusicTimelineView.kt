/*
 * Shows one music clip as a waveform with a draggable selection frame and a title. Durations are
 * turned into pixels with a scale factor. The layout is inflated into this view, and any child
 * missing from it is replaced by a freshly built, unattached view so the fields are never null.
 * bindAudio sets the pixel limits and frame width, then copies the frame's inner handle edges into
 * the wave's visible range. updateFrameState switches selection and handle visibility and dims the
 * wave when the clip is unselected.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS561S0100000_34
import kotlin.jvm.internal.AwS596S0100000_34

class MusicTimelineView(context: ThemedContext) : FrameLayout(context, null, 0) {
    var audioSelectFrameClipListener: AudioClipListener? = null
    /**
     * This holds all zeros until bindAudio supplies real data.
     */
    var audioData: CutMultiMusicAudioData = CutMultiMusicAudioData(0L, 0L, 0L, 0L, 0L, null, null)
    private val constraintEnabled = LazyFactory2.lazy(AwS532S0100000_5(context, 883))
    /**
     * These are pixel limits derived in bindAudio from the music length and the configured minimum
     * clip length.
     */
    private var minWidth: Int = 10
    private var maxWidth: Int = 10
    private var xmlSelectFrameView: MusicSelectFrameView? = null
    private var xmlWaveView: AudioWaveView2? = null
    private val selectFrameView: MusicSelectFrameView
    private val waveView: AudioWaveView2
    private val titleView: TuxTextView

    init {
        // With attachToRoot true the result is this view itself, so the lookups below search its
        // subtree.
        val inflated: View? = ViewUtils5.inflate(ViewUtils5.getInflater(context), R.layout.bjy, this, true)
        val view = inflated as? ViewGroup
        waveView = view?.findViewById<AudioWaveView2>(R.id.obz) ?: AudioWaveView2(context, null, 0)
        selectFrameView = view?.findViewById<MusicSelectFrameView>(R.id.oav) ?: MusicSelectFrameView(context, null, 6)
        titleView = view?.findViewById<TuxTextView>(R.id.oae) ?: TuxTextView(context, null, 6, 0)
        val iconView: View = view?.findViewById<View>(R.id.oa3) ?: TuxIconView(context, null, R.attr.xb)
        val layout: ConstraintLayout? = view?.findViewById(R.id.eey)
        // constraintEnabled is evaluated on first read, and the constraints are rewritten only
        // when the ConstraintLayout was found.
        if (layout != null && (constraintEnabled.value as Boolean)) {
            // Place the title between the frame's start and the icon, aligned to the frame's end
            val constraints = LayoutConstraints()
            constraints.cloneFrom(layout)
            // In these calls, 6 is the start side and 7 is the end side.
            constraints.clear(iconView.id, 6)
            constraints.connect(iconView.id, 7, selectFrameView.id, 7)
            constraints.connect(titleView.id, 6, selectFrameView.id, 6)
            constraints.connect(titleView.id, 7, iconView.id, 6)
            constraints.applyTo(layout)
            // Alignment 6 is view-end. Start ellipsis keeps the end of a long title visible.
            titleView.setTextAlignment(6)
            titleView.setEllipsize(TextUtils.TruncateAt.START)
            titleView.setPadding(0, 0, DensityUtils.dip2Px(2.0f, context).toInt(), DensityUtils.dip2Px(8.0f, context).toInt())
        }
        selectFrameView.setOnMoveDownListener(AwS561S0100000_34(this, 1403))
        selectFrameView.setOnMoveListener(AwS596S0100000_34(this, 112))
        selectFrameView.setOnMoveUpListener(AwS596S0100000_34(this, 113))
        selectFrameView.setOnSelectedListener(AwS561S0100000_34(this, 177))
    }

    fun getMaxWidth(): Int {
        return maxWidth
    }

    fun getMinWidth(): Int {
        return minWidth
    }

    fun setMinWidth(minWidth: Int) {
        this.minWidth = minWidth
    }

    fun getMaxCntOnScreen(): Int {
        // For example, maxWidth 600 with item width 4 and gap 2 gives 100. A zero sum falls back
        // to 60 to avoid dividing by zero.
        val spacing = waveView.spacing
        val itemWidth = spacing.itemWidth + spacing.itemGap
        if (itemWidth != 0) {
            return maxWidth / itemWidth
        }
        return 60
    }

    /**
     * A null lookup is not cached, so later calls search again.
     */
    fun getMusicSelectFrameViewFromXml(): MusicSelectFrameView? {
        var view = xmlSelectFrameView
        if (view == null) {
            view = findViewById(R.id.oav)
            xmlSelectFrameView = view
        }
        return view
    }

    fun setMusicSelectFrameViewFromXml(view: MusicSelectFrameView?) {
        xmlSelectFrameView = view
    }

    fun getMusicWaveViewFromXml(): AudioWaveView2? {
        var view = xmlWaveView
        if (view == null) {
            view = findViewById(R.id.obz)
            xmlWaveView = view
        }
        return view
    }

    fun setMusicWaveViewFromXml(view: AudioWaveView2?) {
        xmlWaveView = view
    }

    fun getSelectFrameEndTime(): Float {
        val scale = selectFrameView.scale
        // Pixel width divided by scale gives a time length: 300px at scale 0.1 gives 3000.
        // bindAudio fixes left at 0, so this width is also the frame's right edge.
        return selectFrameView.selectFrameRect.width() / scale
    }

    fun bindAudio(scale: Float, audioData: CutMultiMusicAudioData) {
        this.audioData = audioData
        // For example, musicLength 30000 at scale 0.01 gives 300px.
        maxWidth = (audioData.musicLength * scale).toInt()
        minWidth = (MusicConfigProvider.getConfig().clipMinLength * scale).toInt()
        titleView.setText(audioData.musicName)
        // Here clipStart holds the clip's length in pixels: clipStart 2000 and clipEnd 12000 at
        // scale 0.01 give 100px.
        val clipStart = (audioData.clipEnd - audioData.clipStart) * scale
        val musicSelectFrameView = selectFrameView
        musicSelectFrameView.selectFrameRect.left = 0.0f
        musicSelectFrameView.selectFrameRect.right = clipStart
        musicSelectFrameView.scale = scale
        musicSelectFrameView.invalidate()
        // A relayout is needed because the frame's onMeasure takes its width from this rect.
        musicSelectFrameView.requestLayout()
        val audioWaveView2 = waveView
        val musicSelectFrameView2 = selectFrameView
        // The wave bounds are read only after the rect has changed, since both getters derive from
        // it and from the handle flags.
        val startForWave = musicSelectFrameView2.getStartForWave()
        val endForWave = musicSelectFrameView2.getEndForWave()
        audioWaveView2.visibleLeft = startForWave
        audioWaveView2.visibleRight = endForWave
        audioWaveView2.invalidate()
        audioWaveView2.requestLayout()
    }

    fun updateFrameState(selected: Boolean, disableLeft: Boolean, disableRight: Boolean) {
        selectFrameView.setFrameSelected(selected)
        selectFrameView.disableLeftHandle = disableLeft
        selectFrameView.disableRightHandle = disableRight
        // An unselected clip's wave is drawn at half opacity.
        if (selected) {
            waveView.setAlpha(255)
        } else {
            waveView.setAlpha(128)
        }
        // Only the frame is redrawn here, so the wave's visible range keeps the values from the
        // last bindAudio.
        selectFrameView.invalidate()
    }
}
