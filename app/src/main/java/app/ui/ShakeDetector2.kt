/*
 * Detects a shake from motion sensor samples by smoothing each axis with a low-pass filter and
 * measuring how far the raw sample strays from the smoothed one. A strong sample arms a short
 * window and a longer cooldown deadline. If samples keep arriving and the window has not lapsed
 * when the cooldown deadline is reached, onShake fires once and a short warm-up delay starts.
 * onAccuracyChanged clears the filter and both deadlines.
 */
package app.ui

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

class ShakeDetector(val onShake: () -> Unit) : SensorEventListener {
  val smoothing = 0.8f
  val shakeThreshold = 100f
  /**
   * Milliseconds are turned into nanoseconds because SensorEvent.timestamp is in nanoseconds, so
   * 1000 ms becomes 1_000_000_000.
   */
  val cooldownNanos = DEFAULT_COOLDOWN_MS * 1_000_000L
  val windowNanos = SHAKE_WINDOW_MS * 1_000_000L
  val delayNanos = SAMPLE_DELAY_MS * 1_000_000L
  val lastValues = Array(3) { 0f }
  /**
   * -1 marks each deadline as unset, both here and after every reset.
   */
  var cooldownUntil = -1L
  var windowEnd = -1L
  var initDeadline = -1L

  override fun onAccuracyChanged(
    sensor: Sensor?,
    accuracy: Int
  ) {
    lastValues[0] = 0f
    lastValues[1] = 0f
    lastValues[2] = 0f
    windowEnd = -1
    cooldownUntil = -1
  }

  override fun onSensorChanged(event: SensorEvent?) {
    if (event == null) return
    // Each axis is an exponential moving average; from 0 with a sample of 10, the filtered value
    // becomes 0.8*0 + 0.2*10 = 2.
    lastValues[0] = smoothing * lastValues[0] + (1 - smoothing) * event.values[0]
    lastValues[1] = smoothing * lastValues[1] + (1 - smoothing) * event.values[1]
    lastValues[2] = smoothing * lastValues[2] + (1 - smoothing) * event.values[2]
    val dx = event.values[0] - lastValues[0]
    val dy = event.values[1] - lastValues[1]
    val dz = event.values[2] - lastValues[2]
    // The squared deviation is compared, so 100 means a distance of 10; dx=6, dy=8, dz=0 gives
    // 36+64 = 100, which counts as strong.
    val strong = dx * dx + dy * dy + dz * dz >= shakeThreshold
    val inCooldown = cooldownUntil != -1L
    // The first sample only sets the warm-up deadline and is still handled. Later samples before
    // that deadline are skipped, though the filter above has already absorbed them.
    if (initDeadline == -1L) {
      initDeadline = event.timestamp + delayNanos
    } else if (event.timestamp < initDeadline) {
      return
    }
    when {
      !inCooldown -> {
        if (strong) {
          windowEnd = event.timestamp + windowNanos
          cooldownUntil = event.timestamp + cooldownNanos
        }
      }

      // Checked before the window lapse, so a sample at or past cooldownUntil fires even if the
      // window ended before it.
      event.timestamp >= cooldownUntil -> {
        onShake()
        windowEnd = -1L
        cooldownUntil = -1L
        initDeadline = event.timestamp + delayNanos
      }

      // A gap longer than the window with no strong sample disarms the pending shake. Only strong
      // samples push windowEnd forward.
      event.timestamp > windowEnd -> {
        windowEnd = -1
        cooldownUntil = -1
      }

      strong -> {
        windowEnd = event.timestamp + windowNanos
      }
    }
  }

  companion object {
    private val TAG = ShakeDetector::class.simpleName
    private const val SAMPLE_DELAY_MS = 100L
    private const val DEFAULT_COOLDOWN_MS = 1000L
    private const val SHAKE_WINDOW_MS = 500L
  }
}
