package app.ui

import android.text.TextUtils
import com.ss.android.ugc.playerkit.radar.IRadarTransmitter
import java.util.Collections

/**
 * Caches [RadarAnalyzer]s by tag.
 */
object RadarAnalyzerCache {
  @JvmField
  var currentTag: String? = null
  private val analyzers: MutableMap<String?, RadarAnalyzer> = Collections.synchronizedMap(
      LruCache8<String?, RadarAnalyzer>(100))
  /**
   * Try to find the [RadarAnalyzer] associated with the [tag]. If it is not available a new one
   * will be created. Returns null when the analyzer is disabled or the tag is empty or "null".
   */
  @JvmStatic
  fun getAnalyzer(tag: String?): RadarAnalyzer? {
    val transmitter: IRadarTransmitter? = RadarConfig.getTransmitter()
    // Rejects tags that arrive as the literal text "null", which is what string conversion of a
    // null gives.
    if (transmitter != null && transmitter.analyzerEnabled() && !TextUtils.isEmpty(tag) && "null"
        != tag) {
      // A miss creates the analyzer and stores it, so later calls with the same tag share one
      // instance.
      var analyzer: RadarAnalyzer? = analyzers.get(tag)
      if (analyzer == null) {
        analyzer = RadarAnalyzer(tag)
        analyzers.put(tag, analyzer)
      }
      return analyzer
    }
    return null
  }

  @JvmStatic
  fun tag(tag: String?): Unit {
    // Does nothing when no transmitter is configured.
    val transmitter: IRadarTransmitter? = RadarConfig.getTransmitter()
    if (transmitter != null) {
      transmitter.tag(tag)
    }
  }
}
