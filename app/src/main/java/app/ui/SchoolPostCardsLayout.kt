/*
 * Builds a horizontal row of two equal-width vertical columns of fixed gradient rectangles, three
 * per column. All sizes are given in dp, passed through DpConverter2.toFloat and rounded to Int
 * pixel values. The lazy values are first read inside init, which pads the row and adds one column
 * built by createColumn for each fixed spec list.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.view.ViewGroup.LayoutParams
import kotlin.math.roundToInt

class SchoolPostCardsLayout(context: Context) : LinearLayout(context) {

  /**
   * Left heights are 200, 240 and 196 dp (636 in all), and right heights are 226, 208 and 246 dp
   * (680), so the two columns end at different heights.
   */
  private val leftCol: List<CardSpec> by lazy {
    listOf(
      CardSpec(
        intArrayOf(0xFFF8F2EA.toInt(), 0xFFF0DFCB.toInt()),
        200
      ),
      CardSpec(
        intArrayOf(0xFFE9EEF6.toInt(), 0xFFCFDAEA.toInt()),
        240
      ),
      CardSpec(
        intArrayOf(0xFFF5E6ED.toInt(), 0xFFE5CCDB.toInt()),
        196
      )
    )
  }
  private val rightCol: List<CardSpec> by lazy {
    listOf(
      CardSpec(
        intArrayOf(0xFFE8F0F6.toInt(), 0xFFCBDCE8.toInt()),
        226
      ),
      CardSpec(
        intArrayOf(0xFFF6EDE1.toInt(), 0xFFEEDBC5.toInt()),
        208
      ),
      CardSpec(
        intArrayOf(0xFFE7EFE8.toInt(), 0xFFCDDFD2.toInt()),
        246
      )
    )
  }
  private val topPadding: Int by lazy {
    DpConverter2.toFloat(Integer.valueOf(12)).roundToInt()
  }
  private val horizontalPadding: Int by lazy {
    DpConverter2.toFloat(Integer.valueOf(12)).roundToInt()
  }
  private val cardGap: Int by lazy {
    DpConverter2.toFloat(Integer.valueOf(10)).roundToInt()
  }
  private val columnHalfGap: Int by lazy {
    DpConverter2.toFloat(Integer.valueOf(6)).roundToInt()
  }
  private val cornerRadius: Float by lazy {
    DpConverter2.toFloat(Integer.valueOf(6))
  }

  /**
   * Both columns use width 0 with weight 1, so they split the width left after padding and margins
   * equally. Each side gets a half-gap margin, so with 6 dp each the columns sit 12 dp apart.
   */
  init {
    orientation = HORIZONTAL
    // Turning off clipping on the row and each column lets children draw outside their own bounds
    // instead of being cut at the padding edge.
    clipToPadding = false
    clipChildren = false
    setPadding(horizontalPadding, topPadding, horizontalPadding, 0)

    addView(
      createColumn(cornerRadius, cardGap, leftCol),
      LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
        marginEnd = columnHalfGap
      }
    )

    addView(
      createColumn(cornerRadius, cardGap, rightCol),
      LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
        marginStart = columnHalfGap
      }
    )
  }

  /**
   * Makes one vertical column holding a full-width View per spec. Each View has a top-to-bottom
   * gradient of the spec's colors, rounded by singlePx (already in pixels), and a height of the
   * spec's dp value converted and rounded.
   */
  fun createColumn(
    singlePx: Float,
    innerGap: Int,
    specs: List<CardSpec>
  ): LinearLayout {
    return LinearLayout(context).apply {
      orientation = VERTICAL
      clipToPadding = false
      clipChildren = false

      specs.forEachIndexed { index, spec ->
        addView(
          View(context).apply {
            background = GradientDrawable(
              GradientDrawable.Orientation.TOP_BOTTOM,
              spec.colors
            ).apply {
              setCornerRadius(singlePx)
            }
          },
          LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DpConverter2.toFloat(Integer.valueOf(spec.heightDp)).roundToInt()
          ).apply {
            // The first card gets no top margin, so innerGap appears only between cards: three
            // specs give two gaps.
            if (index > 0) {
              topMargin = innerGap
            }
          }
        )
      }
    }
  }
}
