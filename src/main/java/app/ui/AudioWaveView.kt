/*
 * Draws a rounded audio lane. buildWaveform resamples each slot's wave data onto a shared 33 ms
 * grid and reduces each step to one height. buildStickPoints turns one slot's stick-point extra
 * into frame offsets. onDraw paints the background, then the waveform and stick points through the
 * lazily created SegmentRenderer, then a gradient label strip and the label painter. trackSlots,
 * waveformPoints and stickPoints are filled only by the two build methods and only read by onDraw.
 * startTime and endTime are derived from trackSlots on every read, so buildStickPoints measures
 * against the slots stored by the last buildWaveform call.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.view.View
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.tiktok.lite.R

internal class AudioWaveView(context: Context) : View(context, null, 0) {
  /**
   * Read from the audioWavePainter getter, which keeps the first non-null result, so replacing the
   * factory after that has no effect.
   */
  internal var audioWavePainterCreator: (() -> SegmentRenderer)? = null
  private var audioWavePainter: SegmentRenderer? = null
    get() {
      // While the factory is unset, field stays null and creation is retried on the next read.
      if (field == null) field = audioWavePainterCreator?.invoke()
      return field
    }

  private fun getDefaultTextPaint() = textPaint

  /**
   * Right edge is the measured label's left plus its width plus 44 dp, clamped to
   * clipBounds.right; the other three edges are copied from clipBounds, so this needs clipBounds
   * already filled by onDraw.
   */
  private fun getLinerBoundsRect() =
    Rect().let { rect ->
      val labelLeft =
        if ("Sound thread".isBlank()) 0
        else getDefaultTextPaint().getTextBounds("Sound thread", 0, "Sound thread".length, rect).run { rect.width() }

      (rect.left + labelLeft + 44f.toDp()).run { if (this > clipBounds.right) clipBounds.right else this }.let { right ->
        rect.apply {
          left = clipBounds.left
          top = clipBounds.top
          this.right = right
          bottom = clipBounds.bottom
        }
      }
    }

  /**
   * Keeps only audio slots, in orderSlots order, then emits one (offset, height) pair per whole 33
   * ms step from startTime. Example: a 1000 span gives 1000 / 33 = 30 samples at offsets 0 through
   * 957; the remainder after the last whole step is dropped.
   */
  fun buildWaveform(slots: Map<NLETrackSlot, TrackParams4>, waveData: Map<String, ArrayList<Pair<Long, Float>>>) {
    trackSlots.clear()
    trackSlots.addAll(slots.keys.filter { it.isAudioSlot }.orderSlots())

    // startTime recomputes from trackSlots on each read, so it is captured once after the slots
    // are replaced.
    val startTime1 = startTime
    waveformPoints.clear()
    val listDurationTime = endTime - startTime1
    // one sample every 33 ms
    val sampleCount = (listDurationTime / 33).toInt()
    for (i in 0 until sampleCount) {
      val offset = (i * 33).toLong()
      val time = startTime1 + offset
      val points = ArrayList<Float>()
      trackSlots.forEach { slot ->
        var point = 0f
        // A slot with no data under its uuid, no audio segment, or outside the current time
        // contributes 0, so every points list holds one value per slot.
        waveData[slot.uuid]?.let { samples ->
          NLESegmentAudio.LJ(slot.LJIJJLI())?.let { nleAudio ->
            if (time in (slot.startTime.div(1000))..(slot.endTime.div(1000))) {
              // Moves grid time into the segment's own timeline: time since the slot start plus
              // LJIJ(), all divided by 1000 like the grid.
              val tmpPoint = time - (slot.startTime.div(1000)) + (nleAudio.LJIJ().div(1000))
              val nextIdx = (tmpPoint.div(33)).toInt()
              // Interpolates only when nextIdx is at least 1 and samples nextIdx + 1 exists;
              // nextIdx equal to the last index takes that sample directly, any other index leaves
              // 0.
              when {
                nextIdx > 0 && samples.size > nextIdx && samples.size > (nextIdx + 1) -> {
                  val left = ListProtector.get(samples, nextIdx)
                  val right = ListProtector.get(samples, nextIdx + 1)
                  // Line through the two samples, evaluated at tmpPoint. Example: (33, 0.2) and
                  // (66, 0.5) give k ≈ 0.00909 and b = -0.1, so tmpPoint 44 yields 0.3.
                  val k = (right.second - left.second) / (right.first - left.first)
                  val b = left.second - left.first * k
                  point = tmpPoint * k + b
                }
                nextIdx == samples.size - 1 -> {
                  point = ListProtector.get(samples, nextIdx).second
                }
              }
            }
          }
        }
        points.add(point)
      }

      val maxHeight = onCalcCollectionSingleHeight.invoke(points)

      waveformPoints.add(Pair(offset, maxHeight))
    }
  }

  private val waveformPoints = mutableListOf<Pair<Long, Float>>()

  private val clipBounds = Rect()

  private val trackSlots = mutableListOf<NLETrackSlot>()
  /**
   * Earliest slot start divided by 1000, or 0 with no slots, which together with endTime 0 makes
   * buildWaveform produce no samples.
   */
  val startTime: Long
    get() {
      if (trackSlots.isEmpty()) return 0L
      return trackSlots.minOf { it.measuredStartTime / 1000 }
    }

  val endTime: Long
    get() {
      if (trackSlots.isEmpty()) return 0L
      return trackSlots.maxOf { it.measuredEndTime / 1000 }
    }

  private val fillWhole: Boolean by lazy { fillWhole(context) }

  private var stickPoints: List<Int> = emptyList()

  /**
   * Uses only the first slot carrying the audio_stick_points extra; with none, stickPoints keeps
   * its previous value. Points outside the segment's [LJIJ, LJIIZILJ] frame range are dropped, the
   * rest are rebased to the range start and shifted by offsetLeft. Example: range start 10, slot
   * start 50 and listStartTime 20 give offsetLeft 30, so point 15 becomes 35.
   */
  fun buildStickPoints(slots: Map<NLETrackSlot, TrackParams4>) {
    val listStartTime = startTime.toInt()
    slots.keys.filter { it.hasExtra("audio_stick_points") }.firstOrNull()?.let { slot ->
      val points = slot.getExtra("audio_stick_points")

      val offsetLeft = slot.startTime.toFrame().let {
        // Slots starting at or before listStartTime get no shift.
        if (it > listStartTime) it - listStartTime else 0
      }
      val audioSegment = NLESegmentAudio.LJ(slot.LJIJJLI())

      val originStartTime = audioSegment?.LJIJ()?.toFrame() ?: 0
      val originEndTime = NLESegmentAudio.LJ(slot.LJIJJLI())?.LJIIZILJ()?.toFrame() ?: 0
      val stickOffset = AudioStickPointsSegment.stickOffset

      stickPoints = points.parseIntList().filter {
        (it in originStartTime..originEndTime)
      }.map {
        (it - originStartTime + offsetLeft)
      }
    }
  }

  /**
   * When true, onDraw recomputes cornerRadius on every frame from the measured height; otherwise
   * the lane-height default is kept.
   */
  private val useLargeRadius by lazy {
    isAudioMetickStyle()
  }
  private val textPaint by lazy {
    TextPaint(TextPaint.SUBPIXEL_TEXT_FLAG or TextPaint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG).apply {
      textSize = AudioStickPointsSegment.textSize.toFloat()
    }
  }
  /**
   * Computed on the first onDraw and cached, so later changes to the clip bounds do not resize the
   * label strip.
   */
  private var linerBounds: Rect? = null
  private var cornerRadius = EditorDefaults.defaultLaneHeight.toInt()
  private val backgroundPaint = Paint().apply {
    isAntiAlias = true
    textSize = AudioStickPointsSegment.textSize.toFloat()
  }
  private val gradientPaint = Paint()

  private val clipRect = RectF()
  private val clipPath = Path()

  private val waveRect = RectF()

  internal var audioCollectionLabelPainter: CanvasDrawer =
    LabelPainterImpl(this)

  /**
   * The rounded clip is applied before any drawing, so the background, waveform, stick points and
   * label strip all share the same corners. Nothing is drawn while the view has no parent.
   */
  override fun onDraw(canvas: Canvas) {
    parent ?: return
    if (useLargeRadius) {
      cornerRadius =
        if (measuredHeight > TrackLayout.labelWidth + 1) 8.toPx().roundToPixel() else 6.toPx().roundToPixel()
    }

    canvas.getClipBounds(clipBounds)

    clipRect.set(clipBounds)
    clipPath.reset()
    clipPath.addRoundRect(clipRect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CCW)

    canvas.clipPath(clipPath)

    val colorSecondaryContainer =
      ButtonStyles.getThemeColor(context, R.attr.bo5) ?: ColorProtector.parseColor("#343434")

    // Folds the view's own alpha into the background color.
    backgroundPaint.color = withAlpha(alpha, colorSecondaryContainer)

    canvas.drawRoundRect(clipRect, cornerRadius.toFloat(), cornerRadius.toFloat(), backgroundPaint)

    audioWavePainter?.reset(0f, 0f, 1f)
    audioWavePainter?.onZoomChanged(0f, 0, 0)

    // draw waveform, limited to the part visible in the scrolled parent
    var endX = measuredWidth.toFloat()
    val viewParent = parent
    // Scroll counts only under a TrackGroupView. Example: scrollX 300 with a view edge of 100
    // starts the waveform at x 200, and getMinSpace() 800 caps endX at 1100.
    val parentScrollX = (if (viewParent is TrackGroupView) (viewParent as? View)?.scrollX ?: 0 else 0).toFloat()
    val visibleEnd = getMinSpace() + parentScrollX
    val viewStart = left + translationX
    val waveformStartX = if (parentScrollX > viewStart) parentScrollX - viewStart else 0f
    if (visibleEnd < endX) endX = visibleEnd

    // Full mode ignores scrolling and spans the clip bounds horizontally.
    if (fillWhole) {
      waveRect.set(
        clipBounds.left.toFloat(),
        0f,
        clipBounds.right.toFloat(),
        measuredHeight.toFloat()
      )
    } else {
      waveRect.set(waveformStartX, 0f, endX, measuredHeight.toFloat())
    }
    audioWavePainter?.drawSelection(
      canvas,
      waveRect,
      waveformPoints,
      TrackLayout.pixelsPerSecond(),
      WaveformType.MUSIC,
      measuredWidth
    )

    if (stickPoints.isNotEmpty()) {
      audioWavePainter?.drawStickPoints(
        canvas,
        waveRect,
        stickPoints,
        TrackLayout.pixelsPerSecond(),
        measuredWidth
      )
    }

    // draw label background
    if (linerBounds == null) linerBounds = getLinerBoundsRect()
    val colorPrimary = getColorCompat(context, R.color.lz)
    val colorSecondary = getColorCompat(context, R.color.ly)
    linerBounds?.let {
      // A new gradient is built on every draw across the cached strip bounds.
      gradientPaint.shader =
        LinearGradient(
          it.left.toFloat(),
          0f,
          it.right.toFloat(),
          0f,
          colorPrimary,
          colorSecondary,
          Shader.TileMode.CLAMP
        )
      canvas.drawRoundRect(
        RectF(it),
        cornerRadius.toFloat(),
        cornerRadius.toFloat(),
        gradientPaint
      )
    }

    if (parent is View) {
      (parent as View).scrollX
    }

    audioCollectionLabelPainter.draw(canvas, this)
  }

  /**
   * Default reducer keeps the tallest slot value; an empty list yields 0.
   */
  internal var onCalcCollectionSingleHeight: (ArrayList<Float>) -> Float = { heights ->
    heights.takeUnless { it.isEmpty() }?.run { maxOrNull() } ?: 0f
  }
}
