/*
 * Copies a PushStreamInfo.Quality so gears can be sorted and compared by sdkKey alone, ranking
 * uhd_60 above uhd, hd_60, hd, sd and ld in that order.
 */
package app.ui

import com.bytedance.android.live.broadcast.model.PushStreamInfo

//fallback比较器：判断哪个sdkKey更清晰
class QualityRank(quality: PushStreamInfo.Quality) : PushStreamInfo.Quality(), Comparable<QualityRank> {
    /**
     * Only the listed fields are copied; any other field keeps the value set by the
     * PushStreamInfo.Quality() constructor.
     */
    init {
        this.sdkKey = quality.sdkKey
        this.name = quality.name
        this.desc = quality.desc
        this.height = quality.height
        this.width = quality.width
        this.min_bitrate = quality.min_bitrate
        this.max_bitrate = quality.max_bitrate
        this.default_bitrate = quality.default_bitrate
        this.fps = quality.fps
    }

    /**
     * Equal known keys give 0 and a higher-ranked key gives 1; every other case, including any key
     * outside the six, gives -1, so hd against uhd is -1 and sd against ld is 1.
     */
    override fun compareTo(other: QualityRank): Int {
        return when (this.sdkKey) {
            "uhd_60" -> when (other.sdkKey) {
                "uhd_60" -> 0
                "uhd", "hd_60", "hd", "sd", "ld" -> 1
                else -> -1
            }

            "uhd" -> when (other.sdkKey) {
                "uhd" -> 0
                "hd_60", "hd", "sd", "ld" -> 1
                else -> -1
            }

            "hd_60" -> when (other.sdkKey) {
                "hd_60" -> 0
                "hd", "sd", "ld" -> 1
                else -> -1
            }

            "hd" -> when (other.sdkKey) {
                "hd" -> 0
                "sd", "ld" -> 1
                else -> -1
            }

            "sd" -> when (other.sdkKey) {
                "sd" -> 0
                "ld" -> 1
                else -> -1
            }

            "ld" -> when (other.sdkKey) {
                "ld" -> 0
                else -> -1
            }

            else -> -1
        }
    }
}
