/*
 * Draws a progress track with node markers and a thumb, in two modes. In MULTI_VIDEO mode, the
 * nodes split the track into segments: the selected node picks a segment and progress from 0 to
 * 100 runs within it. In SINGLE_VIDEO mode, progress is a position on the whole track and the
 * selected node follows it. setIndexNodes replaces the nodes, while selectNode and updateProgress
 * change the selection and progress and report the new index to onNodeSwitchListener. onDraw reads
 * this state on every frame.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class MultiVideoProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

  var mode: ProgressMode = ProgressMode.MULTI_VIDEO
    set(value) {
      field = value
      invalidate()
    }

  var nodes: MutableList<MultiVideoNode> = mutableListOf()

  /**
   * indexOf compares by equality and yields -1 when selectedNode is null or not in nodes.
   */
  private val selectedIndex: Int get() = nodes.indexOf(selectedNode)

  var selectedNode:MultiVideoNode? = null
  var onNodeSwitchListener:((idx:Int)->Unit)? = null

  fun setIndexNodes(indexNodes: List<MultiVideoNode>) {
    // Each node is rebuilt from its progress clamped to 0..100; for example, 120 becomes 100.
    nodes = indexNodes.map {
      MultiVideoNode(it.progress.coerceIn(0f, 100f))
    }.toMutableList()
    selectedNode = ListUtils.getDefaultNode(nodes)
    invalidate()
  }

  private var progress: Float = 0f

  val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = 0x33FFFFFF.toInt()
    style = Paint.Style.FILL
  }
  val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.WHITE
    style = Paint.Style.FILL
  }
  val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.WHITE
    style = Paint.Style.FILL
  }
  val nodePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = 0x66FFFFFF.toInt()
    style = Paint.Style.FILL
  }

  val trackHeight: Float = dpToPx(4f)
  val cornerRadius: Float = dpToPx(4f)
  val thumbRadius: Float = dpToPx(4f)
  val nodeWidth: Float = dpToPx(2f)
  val nodeRadius: Float = dpToPx(1f)

  /**
   * One RectF is reused for the track, the filled part and every node marker, so each drawing step
   * sets it before use.
   */
  private val rect = RectF()

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val w = measuredWidth.toFloat()
    val h = measuredHeight.toFloat()

    val cy = h / 2
    rect.set(
      0f,
      cy - trackHeight / 2,
      w,
      cy + trackHeight / 2
    )
    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, backgroundPaint)

    var currentProgress = progress
    if (mode == ProgressMode.MULTI_VIDEO) {
      if (0 <= selectedIndex && selectedIndex < nodes.size) {
        val left = nodes[selectedIndex].progress
        val right = if (selectedIndex == nodes.size - 1) {
          100.0f
        } else {
          nodes[selectedIndex + 1].progress
        }
        // The last node's segment ends at 100. For example, with nodes at 0, 40 and 70, selected
        // index 1 and progress 50, the segment is 40..70 and the fill reaches 55.
        currentProgress = left + (right - left) * (progress / 100)
      }
    }

    // Converts a percentage to pixels: 55 on a 300 px wide view gives 165 px, which is also where
    // the thumb is drawn.
    val progressSize = (currentProgress) * w / 100
    val progressRect = rect.apply {
      set(
        0f,
        cy - trackHeight / 2,
        progressSize,
        cy + trackHeight / 2
      )
    }
    canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)

    nodes.forEach {
      val cx = it.progress * w / 100
      val nodeRect = rect.apply {
        set(
          cx - nodeWidth / 2,
          cy - trackHeight / 2,
          cx + nodeWidth / 2,
          cy + trackHeight / 2
        )
      }
      canvas.drawRoundRect(nodeRect, nodeRadius, nodeRadius, nodePaint)
    }

    canvas.drawCircle(progressSize, cy, thumbRadius, thumbPaint)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The height fits whichever is larger, the track or the thumb's diameter; the width is taken
    // from the spec unchanged.
    val desiredHeight = Math.max(trackHeight, thumbRadius * 2).toInt()
    val h = resolveSize(desiredHeight, heightMeasureSpec)
    val w = MeasureSpec.getSize(widthMeasureSpec)
    setMeasuredDimension(w, h)
  }

  private fun setProgress(percentage: Float) {
    progress = percentage.coerceIn(0f, 100f)
    invalidate()
  }

  fun selectNode(index: Int) {
    // An index that is out of range or already selected is ignored.
    if (index < 0 || index >= nodes.size || index == selectedIndex) {
      return
    }
    when(mode) {
      ProgressMode.MULTI_VIDEO -> {
        selectedNode = nodes[index]
        // The listener fires before progress resets to the start of the new segment.
        onNodeSwitchListener?.invoke(index)
        updateProgress(0f)
      }
      ProgressMode.SINGLE_VIDEO -> {
        // In this mode the selection is not set directly; updateProgress picks the node for the
        // new position and notifies the listener.
        updateProgress(nodes[index].progress)
      }
    }
  }

  fun updateProgress(percentage: Float) {
    setProgress(percentage)
    invalidate()
    if (mode == ProgressMode.SINGLE_VIDEO) {
      var targetNode: MultiVideoNode? = null
      // Picks the last node at or before the percentage, unless a node at most 0.05 ahead is found
      // first. For example, with nodes at 0, 30 and 60, the value 29.97 selects the node at 30 and
      // 45 selects it too. If every node lies further ahead, the result is null.
      for (node in nodes) {
        if (percentage >= node.progress) {
          targetNode = node
        } else {
          val delta = 0.05
          // a node just ahead of the current progress counts as reached
          if (node.progress > percentage && (node.progress - percentage) <= delta) {
            targetNode = node
            break
          }
        }
      }
      // The listener fires only on a change, and receives -1 when no node matched.
      if (targetNode != selectedNode) {
        selectedNode = targetNode
        onNodeSwitchListener?.invoke(selectedIndex)
        // 打印详细信息
        CommentLogger.logWarning(
          TAG,
          buildString {
            append("updateProgress selectedIndex=").append(selectedIndex)
              .append(", progress=").append(percentage)
          })
      }
    }
  }

  companion object {
    private const val TAG: String = "MultiVideoProgressBar"
  }
}
