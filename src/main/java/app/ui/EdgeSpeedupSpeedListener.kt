/*
 * Reacts to speed changes for the assem's current aweme by keeping the playback holder's speedup
 * id in step with the item's event type.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class EdgeSpeedupSpeedListener(val assem: EdgeSpeedupAssem) : Function2<Number, Any?, Unit> {
  override fun invoke(value1: Number, value2: Any?) {
    val speed = value1.toFloat()
    val item = ItemParamsProvider.get(assem) as VideoItemParams
    val current = value2
    val stored = item.getAweme()
    if (stored == current) {
      val config = AppConfigHolder5.INSTANCE
      val eventType = ItemParamsProvider.get(assem) as VideoItemParams
      val type = eventType.mEventType
      // e.g. 1.5f clears the id only if it matches this event type, 2.0f stores it, and any speed
      // above 2.0f leaves it unchanged.
      if (speed < 2.0f) {
        if (config.getConfigHolder().getPlaybackHolder().matches(type)) {
          config.getConfigHolder().getPlaybackHolder().setSpeedupId(null as String?)
        }
      } else if (speed == 2.0f) {
        config.getConfigHolder().getPlaybackHolder().setSpeedupId(type)
      }
    }
  }
}
