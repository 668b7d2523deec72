/*
 * Interpolates either a horizontal translation or a uniform scale over wall-clock time, and
 * returns it from getMatrix in place of the view's own transform. startAnimation stores the start
 * value, end value, start time and duration, builds the first matrix, and triggers a redraw. After
 * that, each getMatrix call recomputes the value from the current time. Before startAnimation
 * runs, the matrix field is null and the framework's matrix is returned.
 */
package app.ui

import android.content.Context
import android.graphics.Matrix
import android.widget.FrameLayout

class AnimatedMatrixLayout
  @JvmOverloads
  constructor(
    context: Context,
  ) : FrameLayout(context) {
    private var matrix: Matrix? = null
    private var animInfo: AsyncAnimInfo? = null
    private var animType: Int? = null

    override fun getMatrix(): Matrix {
      if (matrix == null) {
        return super.getMatrix()
      } else {
        animInfo?.let {
          val startValue = it.startValue
          val endValue = it.endValue
          val startTime = it.startTime
          val duration = it.duration
          val currentTime = System.currentTimeMillis()
          // Elapsed time over duration, capped at 1 on the next line. For example, with start 0,
          // end 100, duration 200 and 50 ms elapsed, progress is 0.25 and value is 25. Once the
          // duration has passed, the value stays at endValue.
          val progress = (currentTime - startTime).toFloat() / duration
          val value = startValue + (endValue - startValue) * if (progress > 1f) 1f else progress
          // The same stored matrix is rewritten and returned on every call, so the caller gets one
          // shared instance.
          val m = matrix
          m?.let {
            // type 2 scales, any other type translates horizontally
            if (animType == null || animType != 2) {
              it.setTranslate(value, 0.toFloat())
            } else {
              it.setScale(value, value)
            }
          }
          return m as Matrix
        }
      }
      return matrix as Matrix
    }

    override fun setVisibility(visibility: Int) {
      super.setVisibility(visibility)
    }

    fun startAnimation(startValue: Float, endValue: Float, duration: Long, type: Int?, runner: AnimatorRunner) {
      animInfo = AsyncAnimInfo(startValue, endValue, System.currentTimeMillis(), duration)
      animType = type
      Matrix().run {
        // This must match the type check in getMatrix: only 2 scales, and null or any other type
        // translates.
        if (type == 2) {
          setScale(startValue, startValue)
        } else {
          setTranslate(startValue, 0.toFloat())
        }
        matrix = this
      }
      runner.run { invalidate() }
    }

    companion object {
      const val DEFAULT_TYPE = 0
    }
  }
