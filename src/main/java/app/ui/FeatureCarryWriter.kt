/*
 * Copies playback features from the "f_play" producer into the event's SessionFeatureItem. The
 * event's aweme goes into a JSON context that every lookup receives. AwemeEntry events fill block
 * count and duration, and AwemeEvent events fill start timestamp, first-frame duration, bitrate,
 * resolution and the h265 flag. Each field is gated by its own FeatureSwitches flag and is left
 * untouched when the producer is absent or returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.features.model.SessionFeatureItem
import org.json.JSONObject

class FeatureCarryWriter : EventHandler3<FeatureEventPair> {
    override fun handle(event: FeatureEventPair) {
        val aweme = event.event
        val feed: SessionFeatureItem = event.feature

        // For events that are neither AwemeEntry nor AwemeEvent the context stays empty and
        // nothing on the feature item changes.
        val context = JSONObject()

        if (aweme is AwemeEntry) {
            context.put("aweme", aweme.aweme)

            if (FeatureSwitches.giftModeList) {
                val fpBlockCount = getNumericFeature("block_count", context)
                fpBlockCount?.let {
                    if (it != -1) {
                        feed.blockCount = fpBlockCount.toInt()
                    } else {
                        feed.blockCount = fpBlockCount.toInt()
                    }
                }
            }

            if (FeatureSwitches.blockDurationEnabled) {
                val fpBlockDuration = getNumericFeature("block_duration", context)
                fpBlockDuration?.let {
                    // getNumericFeature passes -1 to the producer with the feature name, so a
                    // returned -1 is stored here as a duration of 0.
                    if (it != -1) {
                        feed.blockDuration = fpBlockDuration.toLong()
                    } else {
                        feed.blockDuration = 0
                    }
                }
            }

        } else if (aweme is AwemeEvent) {
            context.put("aweme", aweme.aweme)

            if (FeatureSwitches.getBattleTeamResult) {
                val fpVideoStartTimestamp = getNumericFeature("start_playing_timestamp", context)
                fpVideoStartTimestamp?.let {
                    // Number.toLong truncates fractional values, e.g. 12.9 becomes 12.
                    feed.videoStartTimestamp = it.toLong()
                }
            }

            if (FeatureSwitches.createInstallHeaderInterceptor) {
                val fpFirstFrameDuration = getNumericFeature("first_frame_duration", context)
                fpFirstFrameDuration?.let {
                    feed.firstFrameDuration = it.toLong()
                }
            }

            if (FeatureSwitches.videoBitrateEnabled) {
                val fpVideoBitrate = getNumericFeature("video_bitrate", context)
                fpVideoBitrate?.let {
                    feed.videoBitrate = it.toLong()
                }
            }

            if (FeatureSwitches.videoResolutionEnabled) {
                // String and boolean features are read straight from the producer, without the -1
                // argument that getNumericFeature adds.
                FeatureServiceProvider3.getFeatureServiceManager().getProducer("f_play")?.getStringFeature("video_resolution", context, "feed_carry")?.also {
                    feed.videoResolution = it
                }
            }

            if(FeatureSwitches.isH265Enabled) {
                FeatureServiceProvider3.getFeatureServiceManager().getProducer("f_play")?.getBooleanFeature("is_h265", context, "feed_carry")?.also{
                    feed.isBytevc1 = it
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun getNumericFeature(feature: String, context: JSONObject): Number? {
           // Returns null when no "f_play" producer is registered, which makes every caller skip
           // its field.
           return FeatureServiceProvider3.getFeatureServiceManager().getProducer("f_play")?.getNumericFeature(feature, -1, context, "feed_carry")
        }
    }
}
