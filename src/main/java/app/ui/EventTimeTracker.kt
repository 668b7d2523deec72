/*
 * Keeps per-key timestamps and TimingRecord entries in unsynchronized hash maps; getRecord creates
 * a missing record, so recordFetched works on unseen keys.
 */
package app.ui

import android.os.SystemClock

/** Tracks event timestamps and timing records by key. */
object EventTimeTracker {
  val firstlazy: kotlin.Lazy<String> = lazy { "" }

  val bootlazy = lazy {
    hashMapOf<String, Long>()
  }

  /**
   * Wall-clock time minus elapsed realtime estimates the epoch time of device boot.
   */
  val clocklazy = lazy {
    System.currentTimeMillis() - SystemClock.elapsedRealtime()
  }

  val fifthlazy = lazy {
    hashMapOf<String, Int>()
  }

  val recordslazy = lazy {
    hashMapOf<String, TimingRecord>()
  }

  val sixthlazy = lazy {
    hashMapOf<String, Long>()
  }

  fun getRecord(key: String): TimingRecord {
    return recordslazy.value.getOrPut(key) { TimingRecord() }
  }

  fun recordFetched(key: String) {
    val rec = getRecord(key)
    // States 2 and above stay as they are; anything lower becomes 1.
    if (rec.state < 2) {
      rec.state = 1
    }
    rec.time = System.currentTimeMillis()
  }

  fun recordTimestamp(key: String) {
    bootlazy.value[key] = System.currentTimeMillis()
  }
}
